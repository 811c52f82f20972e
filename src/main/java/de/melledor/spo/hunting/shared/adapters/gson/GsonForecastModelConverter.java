/*
 * Gson type adapter between a JSON object keyed by date strings and a map from Joda DateTime to
 * lists of ForecastHourModel. Each list value is delegated to a fresh Gson instance.
 */
package de.melledor.spo.hunting.shared.adapters.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.melledor.spo.hunting.forecast.models.ForecastHourModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class GsonForecastModelConverter extends TypeAdapter<HashMap<DateTime, List<ForecastHourModel>>> {
    @Override
    public HashMap<DateTime, List<ForecastHourModel>> read(final JsonReader in) throws IOException {
        HashMap<DateTime, List<ForecastHourModel>> results = new HashMap<>();

        final Type dataListType = new TypeToken<List<ForecastHourModel>>() {}.getType();
        final Gson gson = new Gson();

        in.beginObject();
        while (in.hasNext()){
            final String dateString = in.nextName();

            // The nested fromJson consumes exactly one value from the shared reader, which leaves
            // the reader at the next name. A repeated key, or two strings that parse to the same
            // DateTime, overwrites the earlier list.
            results.put(new DateTime(dateString), (List<ForecastHourModel>) gson.fromJson(in, TypeToken.get(dataListType)));
        }
        in.endObject();

        return results;
    }

    @Override
    public void write(JsonWriter out, HashMap<DateTime, List<ForecastHourModel>> value) throws IOException {
        out.beginObject();

        final Gson gson = new Gson();

        // HashMap iteration order is unspecified, so the key order in the output is not fixed. The
        // pattern drops the time of day, so keys on the same day write the same name.
        for (DateTime key : value.keySet()) {
            out.name(key.toString("yyy-MM-dd"));

            out.jsonValue(gson.toJson(value.get(key)));
        }

        out.endObject();
    }
}

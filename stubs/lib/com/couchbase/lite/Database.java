// Stand-in for Couchbase Lite 2.x's Database (see CouchbaseLite.java). Documents are kept in memory in the order they
// were first saved and written as JSON to <directory>/<name>.cblite2/documents.json after each change (once per batch).
// A real Couchbase Lite file (db.sqlite3) found in that folder is not read.
package com.couchbase.lite;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * close() leaves this database usable, so reads and saves keep working after it, unlike Couchbase
 * Lite, which rejects them on a closed database.
 */
public final class Database {
    private static final String DIRECTORY_SUFFIX = ".cblite2";
    private static final Gson GSON = new GsonBuilder().serializeNulls().serializeSpecialFloatingPointValues()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final String name;
    private final File file;
    private final LinkedHashMap<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private int batchDepth;

    public Database(String name, DatabaseConfiguration config) throws CouchbaseLiteException {
        if (name == null || name.isEmpty()) throw new IllegalArgumentException("name cannot be empty");
        if (config == null) throw new IllegalArgumentException("config cannot be null");
        this.name = name;
        File dir = new File(config.getDirectory(), name + DIRECTORY_SUFFIX);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new CouchbaseLiteException("Cannot create database directory " + dir);
        this.file = new File(dir, "documents.json");
        if (file.isFile()) load();
    }

    public static boolean exists(String name, File directory) {
        if (name == null || directory == null) throw new IllegalArgumentException("name and directory cannot be null");
        return new File(directory, name + DIRECTORY_SUFFIX).isDirectory();
    }

    public String getName() {
        return name;
    }

    public synchronized long getCount() {
        return documents.size();
    }

    /** Null when no document has this id. */
    public synchronized Document getDocument(String id) {
        Map<String, Object> content = documents.get(id);
        return content == null ? null : new Document(id, content);
    }

    /** Replaces the whole stored document with the given one's properties. */
    public synchronized void save(MutableDocument document) throws CouchbaseLiteException {
        if (document == null) throw new IllegalArgumentException("document cannot be null");
        documents.put(document.getId(), Values.copyMap(document.content));
        changed();
    }

    public synchronized void delete(Document document) throws CouchbaseLiteException {
        if (document == null) throw new IllegalArgumentException("document cannot be null");
        // The entry is removed outright, whereas Couchbase Lite keeps a deleted revision (a
        // tombstone) of the document.
        if (documents.remove(document.getId()) == null) {
            throw new CouchbaseLiteException("Document not found: " + document.getId());
        }
        changed();
    }

    /** Nothing to release: the documents are kept in memory and already written after each change. */
    public synchronized void close() throws CouchbaseLiteException {
    }

    /** Runs the work as one transaction: if it fails, every change it made is undone. */
    public synchronized void inBatch(Runnable work) throws CouchbaseLiteException {
        LinkedHashMap<String, Map<String, Object>> before = new LinkedHashMap<>(documents);
        boolean committed = false;
        batchDepth++;
        try {
            work.run();
            committed = true;
        } catch (Exception e) {
            if (e instanceof CouchbaseLiteException) throw (CouchbaseLiteException) e;
            throw new CouchbaseLiteException("Batch failed: " + e.getMessage(), e);
        } finally {
            batchDepth--;
            if (!committed) {
                documents.clear();
                documents.putAll(before);
            }
        }
        changed();
    }

    synchronized List<Document> allDocuments() {
        List<Document> all = new ArrayList<>(documents.size());
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) all.add(new Document(e.getKey(), e.getValue()));
        return all;
    }

    private void changed() throws CouchbaseLiteException {
        if (batchDepth > 0) return;
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer out = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(documents, out);
        } catch (IOException e) {
            throw new CouchbaseLiteException("Cannot write " + file, e);
        }
        try {
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new CouchbaseLiteException("Cannot write " + file, e);
        }
    }

    private void load() throws CouchbaseLiteException {
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Map<?, ?> stored = GSON.fromJson(in, Map.class);
            if (stored == null) return;
            for (Map.Entry<?, ?> e : stored.entrySet()) {
                documents.put(String.valueOf(e.getKey()), Values.copyMap((Map<?, ?>) e.getValue()));
            }
        } catch (IOException | JsonParseException | ClassCastException e) {
            throw new CouchbaseLiteException("Cannot read " + file, e);
        }
    }
}

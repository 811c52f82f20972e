package androidx.work.impl.utils

import androidx.work.impl.model.Preference

import java.util.concurrent.Callable

/**
 * Returns the next job scheduler id. When that id lies outside the range from
 * [FIRST_JOB_ID] to [maxInclusive], [FIRST_JOB_ID] is returned instead and the id
 * after it is stored as the next one.
 */

class JobSchedulerIdCallable(val idGenerator: IdGenerator, val maxInclusive: Int): Callable<Int> {
  override fun call(): Int {
    var id = nextId(idGenerator.workDatabase, NEXT_JOB_SCHEDULER_ID_KEY)
    val min = FIRST_JOB_ID
    // Example: with maxInclusive 100 and a next id of 101, this returns 0 and stores 1.
    if (id < min || id > maxInclusive) {
      id = min
      idGenerator.workDatabase.preferenceDao().insertPreference(Preference((id + 1).toLong(), NEXT_JOB_SCHEDULER_ID_KEY))
    }
    return id
  }

  companion object {
    private val NEXT_JOB_SCHEDULER_ID_KEY = "next_job_scheduler_id"
    private val FIRST_JOB_ID = 0
  }
}

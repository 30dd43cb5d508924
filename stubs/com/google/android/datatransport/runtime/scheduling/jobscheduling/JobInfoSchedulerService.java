// Compile-only shim: Google datatransport JobInfoSchedulerService, for the library code in MultiTask.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int a;
}

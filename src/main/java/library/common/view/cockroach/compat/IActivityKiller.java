/*
 * Declares four callbacks that each take an Android Message to finish an activity at a lifecycle
 * step.
 */
package library.common.view.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message message);

    void finishResumeActivity(Message message);

    void finishPauseActivity(Message message);

    void finishStopActivity(Message message);
}

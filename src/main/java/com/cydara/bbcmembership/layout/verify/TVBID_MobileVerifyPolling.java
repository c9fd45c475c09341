/*
 * Runs a countdown and a repeating poll on two java.util.Timer threads until the time limit passes
 * or finishPolling is called. startPolling sets the flag, then doPolling records the start time
 * and creates each timer only if it is absent: the countdown fires every second and the poll every
 * five seconds, and both fire at once. Each countdown tick works out the seconds left from
 * startTime and limit and passes them to tickUpdate, or at zero or below calls finishPolling.
 * finishPolling clears the flag, cancels both timers and calls finishAction. tickUpdate and
 * pollAction run on the timer threads.
 */
package com.cydara.bbcmembership.layout.verify;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public abstract class TVBID_MobileVerifyPolling {

    /**
     * This class takes responsibility for counting down
     * looping network request until receive certain value
     */

    private Timer countdownTimer;
    /**
     * Drives pollAction. It is null before the first doPolling and after finishPollingForStatus.
     */
    private Timer pollTimer;
    /**
     * Volatile because the countdown thread reads it while finishTick may null it from another
     * thread.
     */
    private volatile Date startTime;
    /**
     * Written by callers and by the countdown thread, and read by both timer threads, hence
     * volatile.
     */
    private volatile boolean isPolling;

    //polling limit related variables
    private int limit = 60;

    /**
     * Limit in seconds. findTimeRemained reads it on every tick, so a change also affects a
     * countdown that is already running.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void startPolling() {
        isPolling = true;
        doPolling();
    }

    /**
     * Calling this again while polling resets startTime and so restarts the countdown, but it
     * reuses the existing timers rather than adding new ones.
     */
    public void doPolling() {
        // Does nothing unless startPolling or setPolling(true) came first.
        if (!isPolling)
            return;

        startTime = new Date();
        // The null checks stop a second doPolling from stacking duplicate timers.
        if (countdownTimer == null){
            countdownTimer = new Timer();
            // A delay of 0 makes the first tick run immediately, then one runs every 1000 ms.
            countdownTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    tick();
                }
            }, 0, 1000L);
        }

        if (pollTimer == null) {
            //polling with fixed interval
            pollTimer = new Timer();
            // The first pollAction runs immediately, then one runs every 5000 ms.
            pollTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    pollAction();
                }
            }, 0, 5000L);
        }
    }


    /**
     * When the time runs out, finishPolling calls finishAction through finishTick, once.
     */
    private void tick() {
        if (!isPolling)
            return;

        int timeRemain = findTimeRemained();
        // Checked again because finishPolling may have run on another thread while the remaining
        // time was computed.
        if (!isPolling)
            return;
        // Example: with limit 60 and a start 61 s ago, timeRemain is -1, so polling finishes.
        if (timeRemain <= 0) {
            finishPolling();
        } else {
            tickUpdate(timeRemain);
        }
    }

    private int findTimeRemained() {
        // Local copy, because finishTick may set the field to null between the check and
        // getTime().
        Date start = startTime;
        if (!isPolling || start == null)
            return 0;

        long timeNow = System.currentTimeMillis();
        // Integer division truncates, so 59.9 s elapsed counts as 59 and the tick shows 1
        // remaining.
        int passedTime = (int) ((timeNow - start.getTime()) / 1000);

        // Can go negative if a tick is late. tick treats any value at or below 0 as finished.
        return limit - passedTime;
    }


    /**
     * Called from the countdown thread when time runs out, or directly by callers. Each call runs
     * finishAction through finishTick.
     */
    public void finishPolling() {
        isPolling = false;
        finishTick();
        finishPollingForStatus();
    }


    private void finishTick() {
        // Cleared before cancelling, so a concurrent findTimeRemained sees null and returns 0.
        startTime = null;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        finishAction();
    }


    private void finishPollingForStatus() {
        // The poll timer is cancelled only after finishAction has returned.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }


    public boolean isPolling() {
        return isPolling;
    }

    /**
     * Setting this to false makes tick and doPolling return early but cancels no timer. The poll
     * task does not read the flag, so pollAction keeps firing.
     */
    public void setPolling(boolean polling) {
        isPolling = polling;
    }

    /**
     * tick is used to count down timer and do specific function
     * based on time remaining(remain 60sec, 33sec etc.)
     */
    abstract void tickUpdate(int remainingTime);

    /**
     * Invoked every 5 s on the poll timer thread until finishPolling cancels it.
     */
    abstract void pollAction();

    /**
     * Runs on whichever thread called finishPolling, which is the countdown thread when time runs
     * out.
     */
    abstract void finishAction();

}

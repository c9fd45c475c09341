/*
 * Checks that a countdown started with a limit of 1 calls finishAction exactly once. An anonymous
 * subclass counts its finish calls, and a latch lets the test wait for the first one. A short
 * pause afterwards gives any second call time to arrive before the count is checked.
 */
package com.cydara.bbcmembership.layout.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The countdown behind the SMS and WhatsApp resend buttons. */
public class TVBID_MobileVerifyPollingTest {

    @Test
    public void countdownThatRunsOutReportsItsFinishOnce() throws Exception {
        // Counts every finishAction call, so a repeated finish shows up as a value above 1.
        AtomicInteger finishes = new AtomicInteger();
        // Released by the first finish, so the test waits only as long as the countdown actually
        // takes.
        CountDownLatch finished = new CountDownLatch(1);
        // The tick and poll hooks are left empty because only the finish is under test.
        TVBID_MobileVerifyPolling countdown = new TVBID_MobileVerifyPolling() {
            @Override
            void tickUpdate(int remainingTime) {
            }

            @Override
            void pollAction() {
            }

            @Override
            void finishAction() {
                finishes.incrementAndGet();
                finished.countDown();
            }
        };
        countdown.setLimit(1);
        countdown.startPolling();

        // Waits at most five seconds for the first finish, and fails if it never comes.
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        // A 300 ms grace period during which a duplicate finish would still raise the count before
        // the assertion reads it.
        Thread.sleep(300);
        assertEquals(1, finishes.get());
    }
}

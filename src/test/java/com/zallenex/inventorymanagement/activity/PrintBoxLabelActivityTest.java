/*
 * Robolectric test of the box-label print screen: it builds the activity, taps the test-print
 * button and checks that the printer connection receives the command, as recorded under a
 * dedicated log tag.
 */
package com.zallenex.inventorymanagement.activity;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrintBoxLabelActivityTest {

    @Rule
    public final StubServerRule rule = new StubServerRule();

    /** The test print sends its command to the printer, which the Zebra stand-in logs instead. */
    @Test
    public void testPrintSendsTheCommand() throws Exception {
        PrintBoxLabelActivity activity = Robolectric.buildActivity(PrintBoxLabelActivity.class).setup().get();
        activity.findViewById(R.id.btnTestPrint).performClick();
        // The log line may arrive after the click returns, so the condition is handed to waitFor
        // instead of being asserted at once; equals demands the exact target and payload.
        rule.waitFor(() -> ShadowLog.getLogsForTag("ZebraStandIn").stream()
                .anyMatch(log -> log.msg.equals("to TCP:192.168.90.189:9100: hello world")));
    }
}

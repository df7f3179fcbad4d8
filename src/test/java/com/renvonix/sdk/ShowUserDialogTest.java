/*
 * Puts the text from ShowUserDialog.getClickableSpan in a TextView with link movement and checks
 * each clickable span. It checks the text the span covers, its colour, the show_type of the intent
 * its click starts, and what ProblemActivity then shows for that intent.
 */
package com.renvonix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.status.SDKStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowUserDialogTest {

    @Test
    public void eachLinkNamesAndOpensItsPage() {
        ProblemActivity host = Robolectric.setupActivity(ProblemActivity.class);
        TextView line = new TextView(host);
        line.setText(ShowUserDialog.getClickableSpan(host));
        line.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString text = (SpannableString) line.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] names = {"《隐私政策》", "《用户协议》"};
        int[] types = {2, 1};
        // Exactly two links: the first span returned must be the privacy policy (type 2) and the
        // second the user agreement (type 1).
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            int start = text.getSpanStart(links[i]), end = text.getSpanEnd(links[i]);
            assertEquals(names[i], text.subSequence(start, end).toString());
            // 0xffFF0000 is opaque red in ARGB; the colour span is read over the same range as the
            // link.
            assertEquals(0xffFF0000, text.getSpans(start, end, ForegroundColorSpan.class)[0].getForegroundColor());
            links[i].onClick(line);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(types[i], intent.getIntExtra("show_type", 0));
            ProblemActivity page = Robolectric.buildActivity(ProblemActivity.class, intent).setup().get();
            String shown = ((TextView) page.findViewById(R.id.tv_content)).getText().toString();
            assertEquals(types[i] == 2 ? ShowUserDialog.getYinSiXY(page) : ShowUserDialog.getUserXY(page), shown);
            // Both agreement texts must also contain the title, followed by the GDT and KS SDK
            // versions separated by two spaces.
            assertTrue(shown.contains("《吉他教学》" + SDKStatus.getIntegrationSDKVersion() + "  " + KsAdSDK.getSDKVersion()));
        }
    }
}

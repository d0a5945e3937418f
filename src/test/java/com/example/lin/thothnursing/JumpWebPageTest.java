/*
 * Opens the web-jump screen from the settings tab after logging in and loads a typed address into
 * its WebView. It then checks that a load error swaps the WebView for the error panel, and that
 * refresh reverses the swap while reloading the same address.
 */
package com.example.lin.thothnursing;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JumpWebPageTest extends AppTest {

    @Test
    public void theTypedAddressLoadsAndRefreshClearsTheErrorPanel() {
        JumpWebPage_Activity page = (JumpWebPage_Activity) openFromSettings(login("admin", "123456"), R.id.ll_tzwy);
        assertEquals("跳转网页", text(page, R.id.Title_TextView));
        assertEquals(View.VISIBLE, page.findViewById(R.id.et_url).getVisibility());
        WebView web = page.findViewById(R.id.wv_target);
        // The shadow records what the WebView was asked to do, so loads and cache clears can be
        // asserted without a real page load.
        ShadowWebView shadow = shadowOf(web);

        type(page, R.id.et_url, server.url() + "/page/notice.html");
        click(page, R.id.iv_refresh);
        assertEquals(server.url() + "/page/notice.html", shadow.getLastLoadedUrl());
        // Refresh clears the cache as well as loading the typed address.
        assertTrue(shadow.wasClearCacheCalled());

        // Calling the client the screen registered simulates a failed load, and -2 is
        // WebViewClient.ERROR_HOST_LOOKUP.
        shadow.getWebViewClient().onReceivedError(web, -2, "unreachable", server.url() + "/page/notice.html");
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error).getVisibility());
        click(page, R.id.iv_refresh);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_error).getVisibility());
        // The second refresh reloads the address still in the field.
        assertEquals(server.url() + "/page/notice.html", shadow.getLastLoadedUrl());
    }
}

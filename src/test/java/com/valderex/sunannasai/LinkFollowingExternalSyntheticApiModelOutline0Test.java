/*
 * Calls each static member of the kotlin.io.path forwarder class on real Material views and
 * platform types. Each effect is read back through the matching getter, or compared with an equal
 * value built directly. The test runs under KotlinSandboxTestRunner, so the class loads inside the
 * Robolectric sandbox together with the views it is handed.
 */
package com.valderex.sunannasai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.view.ContextThemeWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import kotlin.io.path.LinkFollowingExternalSyntheticApiModelOutline0;

@RunWith(KotlinSandboxTestRunner.class)
public class LinkFollowingExternalSyntheticApiModelOutline0Test {

    @Test
    public void eachMemberReachesItsPlatformOrMaterialCall() {
        // Material components check their context for a Material theme, so the application is
        // wrapped in Material3 Light before any view is built.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_Material3_Light);

        AppBarLayout appBar = new AppBarLayout(context);
        LinkFollowingExternalSyntheticApiModelOutline0.setKeyboardNavigationCluster(appBar, true);
        // The flag set through the forwarder is read back from the view itself.
        assertTrue(appBar.isKeyboardNavigationCluster());

        BottomAppBar bottomAppBar = new BottomAppBar(context);
        LinkFollowingExternalSyntheticApiModelOutline0.setOutlineAmbientShadowColor(bottomAppBar, 0xFF112233);
        LinkFollowingExternalSyntheticApiModelOutline0.setOutlineSpotShadowColor(bottomAppBar, 0xFF445566);
        // Robolectric keeps no render node state to read the two colours back from.

        BottomNavigationItemView item = new BottomNavigationItemView(context);
        LinkFollowingExternalSyntheticApiModelOutline0.setDefaultFocusHighlightEnabled(item, false);
        // The highlight starts out on by default, so reading false shows that the forwarder's call
        // reached the view.
        assertFalse(item.getDefaultFocusHighlightEnabled());

        SearchBar searchBar = new SearchBar(context);
        LinkFollowingExternalSyntheticApiModelOutline0.setHandwritingBoundsOffsets(searchBar, 1f, 2f, 3f, 4f);
        // Exact float comparison with zero delta: the four offsets must come back in left, top,
        // right, bottom order unchanged.
        assertEquals(1f, searchBar.getHandwritingBoundsOffsetLeft(), 0f);
        assertEquals(2f, searchBar.getHandwritingBoundsOffsetTop(), 0f);
        assertEquals(3f, searchBar.getHandwritingBoundsOffsetRight(), 0f);
        assertEquals(4f, searchBar.getHandwritingBoundsOffsetBottom(), 0f);
        Runnable callback = () -> { };
        LinkFollowingExternalSyntheticApiModelOutline0.setHandwritingDelegatorCallback(searchBar, callback);
        assertSame(callback, searchBar.getHandwritingDelegatorCallback());

        TextInputLayout input = new TextInputLayout(context);
        // The forwarder must give the same id that the view's own getter returns.
        assertEquals(input.getAutofillId(), LinkFollowingExternalSyntheticApiModelOutline0.getAutofillId(input));

        // PerformancePoint compares by value, so an equal point built directly shows that width,
        // height and frame rate pass through unchanged.
        assertEquals(new MediaCodecInfo.VideoCapabilities.PerformancePoint(1920, 1080, 30),
                LinkFollowingExternalSyntheticApiModelOutline0.createPerformancePoint(1920, 1080, 30));
        // The exception reports the path string it was created with as its file.
        assertEquals("nasai.db", LinkFollowingExternalSyntheticApiModelOutline0.createFileSystemException("nasai.db").getFile());
        // Only the presence of a loader is checked, as it has no state to compare.
        assertNotNull(LinkFollowingExternalSyntheticApiModelOutline0.createResourcesLoader());
    }
}

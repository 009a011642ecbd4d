/*
 * Static wrappers that forward one call each to a platform view, media or file API: every method
 * takes the receiver and arguments, invokes a single platform method or constructor, and returns
 * its result unchanged. The object holds no state, so calls need no particular order. @JvmStatic
 * lets Java callers reach each method as a plain static call.
 */
package kotlin.io.path

import android.content.res.loader.ResourcesLoader
import android.media.MediaCodecInfo
import android.view.ViewStructure
import android.view.autofill.AutofillId

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout

import java.nio.file.FileSystemException

object LinkFollowingExternalSyntheticApiModelOutline0 {
  @JvmStatic
  fun createResourcesLoader(): ResourcesLoader = ResourcesLoader()

  // Intentionally empty.
  @JvmStatic
  fun noOp() {}

  @JvmStatic
  fun setKeyboardNavigationCluster(
    appBarLayout: AppBarLayout,
    isCluster: Boolean,
  ) {
    // When true, the layout becomes a cluster for keyboard focus navigation.
    appBarLayout.setKeyboardNavigationCluster(isCluster)
  }

  @JvmStatic
  fun setOutlineAmbientShadowColor(
    bottomAppBar: BottomAppBar,
    color: Int,
  ) {
    // The colour is a packed ARGB int, passed through untouched.
    bottomAppBar.setOutlineAmbientShadowColor(color)
  }

  @JvmStatic
  fun setDefaultFocusHighlightEnabled(
    navigationBarItemView: NavigationBarItemView,
    defaultFocusHighlightEnabled: Boolean,
  ) {
    navigationBarItemView.setDefaultFocusHighlightEnabled(defaultFocusHighlightEnabled)
  }

  @JvmStatic
  fun setHandwritingBoundsOffsets(
    searchBar: SearchBar,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
  ) {
    // Offsets are in pixels and widen the area that accepts handwriting beyond the view's bounds.
    searchBar.setHandwritingBoundsOffsets(left, top, right, bottom)
  }

  @JvmStatic
  fun setHandwritingDelegatorCallback(
    searchBar: SearchBar,
    callback: Runnable,
  ) {
    searchBar.setHandwritingDelegatorCallback(callback)
  }

  @JvmStatic
  fun onProvideAutofillStructure(
    textInputLayout: TextInputLayout,
    structure: ViewStructure,
    flags: Int,
  ) {
    // Flags are passed through unchanged.
    textInputLayout.onProvideAutofillStructure(structure, flags)
  }

  @JvmStatic
  fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? =
    textInputLayout.getAutofillId()

  // Intentionally empty.
  @JvmStatic
  fun noOp1() {}

  @JvmStatic
  fun setOutlineSpotShadowColor(
    bottomAppBar: BottomAppBar,
    color: Int,
  ) {
    bottomAppBar.setOutlineSpotShadowColor(color)
  }

  @JvmStatic
  fun createPerformancePoint(
    width: Int,
    height: Int,
    frameRate: Int,
  ): MediaCodecInfo.VideoCapabilities.PerformancePoint =
    MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)

  @JvmStatic
  fun createFileSystemException(file: String?)
      : FileSystemException = FileSystemException(file)

  @JvmStatic
  fun onProvideAutofillVirtualStructure(
    textInputLayout: TextInputLayout,
    structure: ViewStructure,
    flags: Int,
  ) {
    textInputLayout.onProvideAutofillVirtualStructure(structure, flags)
  }

  // Intentionally empty.
  @JvmStatic
  fun noOp2() {}
}

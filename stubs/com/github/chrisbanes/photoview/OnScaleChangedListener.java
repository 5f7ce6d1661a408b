// Stand-in for chrisbanes PhotoView's OnScaleChangedListener (not on Maven Central): the served io.getstream listener under the name the code uses.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener extends io.getstream.photoview.OnScaleChangedListener {
}

// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, which no registry here serves).
// Only the selfie/signature camera-view bindings and their layouts use it, and nothing calls any of
// its members, so it is a plain FrameLayout with the constructors the layout inflater needs.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Spins a view one full turn about its vertical axis through its own center with camera
 * perspective, over 800 ms and slowing toward the end; initialize supplies the center before
 * frames are drawn.
 */
package cn.telvobex.support.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

    Camera camera = new Camera();
    int centerX;
    int centerY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // save and restore keep each frame's rotation from adding up on the shared Camera.
        camera.save();
        // Progress 0..1 maps to 0..360 degrees; 0.25 gives 90 degrees, with the view edge-on.
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        // Moving the center to the origin before the rotation and back after makes the view turn
        // about its center, not its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        setDuration(800);
        setInterpolator(new DecelerateInterpolator());
    }

}

package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene. A touch goes to the child scene when there is one; else to
 * the registered touch areas that hold it, in the order they were registered, until one returns
 * true; else to the scene touch listener. A modal child scene stops this scene's updates and
 * touches.
 */
public class Scene extends Entity {
	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}

	private SpriteBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private final ArrayList<RectangularShape> mTouchAreas = new ArrayList<RectangularShape>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;

	public SpriteBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(final SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(final RectangularShape pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final RectangularShape pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public ArrayList<RectangularShape> getTouchAreas() {
		return this.mTouchAreas;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	/**
	 * pModalDraw is not kept, since nothing draws here, while AndEngine skips drawing this scene
	 * under a modal-draw child.
	 */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mChildScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (this.mChildScene != null
				&& (this.mChildScene.onSceneTouchEvent(pSceneTouchEvent) || this.mChildSceneModalTouch)) {
			return true;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (final RectangularShape touchArea : new ArrayList<RectangularShape>(this.mTouchAreas)) {
			// Local coordinates here are the touch minus the area's position only, so scale and
			// scale centre do not change them, unlike AndEngine, which converts scene to local
			// coordinates through the full transformation.
			if (touchArea.contains(x, y) && touchArea.onAreaTouched(pSceneTouchEvent, x - touchArea.getX(), y - touchArea.getY())) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}

package org.anddev.andengine.ui.activity;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * Stand-in for AndEngine's LayoutGameActivity: the content view comes from a layout, whose
 * RenderSurfaceView hands its touches to the engine.
 */
public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		((RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID())).setEngine(this.mEngine);
	}
}

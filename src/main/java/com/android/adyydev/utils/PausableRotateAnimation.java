/*
 * A RotateAnimation subclass that passes all six arguments to its parent and adds no behaviour of
 * its own.
 */
package com.android.adyydev.utils;

import android.view.animation.RotateAnimation;

public class PausableRotateAnimation extends RotateAnimation {
	public PausableRotateAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
		super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
	}
}

/*
 * Single-method callback that receives a chosen value as a float.
 */
package com.garmeto.view;

/**
 * 刻度尺停下时报告所选的值
 */
public interface ValueChangeListener {
	void onValueChanged(float value);
}

/*
 * Base for the hand-written bindings. It gives the root to ViewDataBinding with no component and
 * no observed fields, and it reports no variables and no pending bindings.
 */
package com.android.adyydev.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class Binding extends ViewDataBinding {
	Binding(View root) {
		super((Object) null, root, 0);
	}
	<T extends View> T find(int id) {
		// Subclass field initializers call this after this constructor has stored the root, so
		// getRoot is already set.
		return getRoot().findViewById(id);
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}
	@Override
	protected void executeBindings() {
	}
	@Override
	public void invalidateAll() {
	}
	@Override
	public boolean hasPendingBindings() {
		return false;
	}
}

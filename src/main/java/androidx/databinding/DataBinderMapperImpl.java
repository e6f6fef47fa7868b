/*
 * Picks the hand-written binding class for a layout id, so DataBindingUtil can hand back a typed
 * binding for the five app layouts. The component argument is not read.
 */
package androidx.databinding;

import android.view.View;
import com.android.adyydev.R;
import com.android.adyydev.databinding.*;

public class DataBinderMapperImpl extends DataBinderMapper {
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		switch (layoutId) {
			case R.layout.activity_main: return new ActivityMainBinding(view);
			case R.layout.activity_game: return new ActivityGameBinding(view);
			case R.layout.dialog_quit: return new DialogQuitBinding(view);
			case R.layout.dialog_finish: return new DialogFinishBinding(view);
			case R.layout.holder_item: return new HolderItemBinding(view);
		}
		// A layout id that is not in the switch gives null.
		return null;
	}
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		return null;
	}
	@Override
	public int getLayoutId(String tag) {
		return 0;
	}
	@Override
	public String convertBrIdToString(int id) {
		return null;
	}
}

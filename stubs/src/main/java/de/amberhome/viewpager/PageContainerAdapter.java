package de.amberhome.viewpager;

import java.util.ArrayList;

import android.view.View;
import anywheresoftware.b4a.BA;

public class PageContainerAdapter {
	final ArrayList<View> pages = new ArrayList<View>();
	final ArrayList<String> titles = new ArrayList<String>();

	public void Initialize(BA ba) {
		pages.clear();
		titles.clear();
	}
	public void AddPage(View page, String title) {
		pages.add(page);
		titles.add(title);
	}
	public Object GetPageObject(int position) { return pages.get(position); }
	public int getCount() { return pages.size(); }
}

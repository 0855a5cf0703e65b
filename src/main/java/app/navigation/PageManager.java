/*
 * Keeps the pages added to a PageContainer in insertion order and sends activity lifecycle events
 * to each one. The list is created lazily by the first successful addPage, so every dispatch and
 * removal method returns early until then. Removing a page pauses and destroys it, detaches its
 * view and drops it from the list.
 */
package app.navigation;

import android.content.res.Configuration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import widget.PageContainer;

import page.Page;

public class PageManager {

    private List<Page> pages;

    /**
     * Order is pause, then destroy, then detach; the caller must pass the container that actually
     * holds the page's view.
     */
    private void removePage(PageContainer contentView, Page inner) {
        inner.onPause();
        inner.onDestroy();
        contentView.removeView(inner.getView());
        pages.remove(inner);
    }

    public void addPage(Page inner, PageContainer contentView, ViewGroup.LayoutParams params) {
        // A null container or page is ignored silently and nothing is tracked.
        if (contentView == null || inner == null) {
            return;
        }
        contentView.addView(inner.getView(), params);
        if (pages == null) {
            // Starts with room for one page; the list grows as pages are added.
            pages = new ArrayList<>(1);
        }
        pages.add(inner);
    }

    /*===================================================
    Activity生命周期
    ===================================================*/
    public void dispatchConfigurationChanged(Configuration newConfig) {
        if (pages == null) {
            return;
        }
        for (int i = 0, size = pages.size(); i < size; i++) {
            pages.get(i).onConfigurationChanged(newConfig);
        }
    }

    public void dispatchPause() {
        if (pages == null) {
            return;
        }
        for (int i = 0, size = pages.size(); i < size; i++) {
            pages.get(i).onPause();
        }
    }

    public void dispatchResume() {
        if (pages == null) {
            return;
        }
        for (int i = 0, size = pages.size(); i < size; i++) {
            pages.get(i).onResume();
        }
    }

    public void dispatchDestroy() {
        if (pages == null) {
            return;
        }
        for (int i = 0, size = pages.size(); i < size; i++) {
            // Calls onDestroyPage but leaves every page in the list with its view attached;
            // onPause and onDestroy run only through removePage.
            pages.get(i).onDestroyPage();
        }
    }

    public void dispatchStop() {
        if (pages == null) {
            return;
        }
        for (int i = 0, size = pages.size(); i < size; i++) {
            pages.get(i).onStopPage();
        }
    }

    /*===================================================
    页面操作：删除页面
    ===================================================*/
    public void removePageById(PageContainer contentView, int id) {
        if (pages == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            Page inner = pages.get(i);
            // Removes only the first page with a matching id; the break also avoids continuing
            // over a list that just shrank.
            if (inner.getId() == id) {
                removePage(contentView, inner);
                break;
            }
        }
    }

    public void removeAllPages(PageContainer contentView) {
        if (pages == null) {
            return;
        }
        // Always takes index 0 because removePage shrinks the list each pass, ending when it is
        // empty.
        while (pages.size() > 0) {
            Page inner = pages.get(0);
            removePage(contentView, inner);
        }
    }
}

/*
 * Switches one member of a group of views on and the rest off. The caller builds the whole group
 * with addLinearLayout or addSelectableTextView and later passes it together with the views to
 * activate. Every group member not passed is set GONE or unselected. Then the passed views are set
 * VISIBLE or selected. Membership is tested with List.contains, so it relies on equals.
 */
package com.veldavio.newwer.utils;

import android.view.View;
import android.widget.LinearLayout;

import com.veldavio.newwer.widget.SelectableTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HideOrShowUtils {

    public static List<LinearLayout> addLinearLayout(LinearLayout... layouts) {
        List<LinearLayout> linearLayoutList = new ArrayList<>();
        Collections.addAll(linearLayoutList, layouts);
        return linearLayoutList;
    }

    public static List<SelectableTextView> addSelectableTextView(SelectableTextView... selectableTextViews) {
        List<SelectableTextView> list = new ArrayList<>();
        Collections.addAll(list, selectableTextViews);
        return list;
    }

    /**
     * Returns the symmetric difference in list1-then-list2 order, e.g. list1 [A,B,C] and list2
     * [B,D] give [A,C,D]. An element repeated in only one list is kept once per occurrence.
     */
    private static List<LinearLayout> getDifferentList(List<LinearLayout> list1, List<LinearLayout> list2) {
        List<LinearLayout> diffrenceList = new ArrayList<>();

        List<LinearLayout> bigList = new ArrayList<>();
        bigList.addAll(list1);
        bigList.addAll(list2);//合并两个list为新的list
        for (int i = 0; i < bigList.size(); i++) {
            if (list1.contains(bigList.get(i)) && list2.contains(bigList.get(i))) {
            } else {
                diffrenceList.add(bigList.get(i));
            }
        }
        return diffrenceList;  //返回两个List中的不同元素
    }

    private static List<SelectableTextView> getDifferentSelectableTextView(List<SelectableTextView> list1, List<SelectableTextView> list2) {
        List<SelectableTextView> diffrenceList = new ArrayList<>();

        List<SelectableTextView> bigList = new ArrayList<>();
        bigList.addAll(list1);
        bigList.addAll(list2);//合并两个list为新的list
        for (int i = 0; i < bigList.size(); i++) {
            if (list1.contains(bigList.get(i)) && list2.contains(bigList.get(i))) {
            } else {
                diffrenceList.add(bigList.get(i));
            }
        }
        return diffrenceList;  //返回两个List中的不同元素
    }

    public static void hideOrShowLinearLayout(List<LinearLayout> list, LinearLayout... layouts) {
        List<LinearLayout> list2 = new ArrayList<>();
        for (int i = 0; i < layouts.length; i++) {
            list2.add(layouts[i]);
        }
        // The difference also holds passed layouts that are missing from the group, so they get
        // hidden here; the show loop below must come after so they end up VISIBLE.
        List<LinearLayout> differentList = getDifferentList(list, list2);
        for (int i = 0; i < differentList.size(); i++) {
            differentList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < list2.size(); i++) {
            list2.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same hide-then-show order as hideOrShowLinearLayout, using unSelect and select instead of
     * visibility.
     */
    public static void hideOrShowSelectableTextView(List<SelectableTextView> list, SelectableTextView... layouts) {
        List<SelectableTextView> list2 = new ArrayList<>();
        for (int i = 0; i < layouts.length; i++) {
            list2.add(layouts[i]);
        }
        List<SelectableTextView> differentSelectableTextView = getDifferentSelectableTextView(list, list2);
        for (int i = 0; i < differentSelectableTextView.size(); i++) {
            differentSelectableTextView.get(i).unSelect();
        }
        for (int i = 0; i < list2.size(); i++) {
            list2.get(i).select();
        }
    }

}

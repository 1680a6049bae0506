/*
 * Applies the selected or unselected tab look to views through one shared instance. Selected means
 * white text on the tab_btn_sel background; unselected means color_white_30 text on tab_btn_nor.
 * One pair of overloads styles a lone TextView, and the other puts the background on a
 * RelativeLayout and a left icon on the TextView inside it.
 */
package com.veldavio.newwer.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldavio.newwer.R;

public class ChangeColorUtils {

    /**
     * Created when the class loads and holds no state, so getInstance always returns this one
     * object.
     */
    private static ChangeColorUtils utils = new ChangeColorUtils();


    public static ChangeColorUtils getInstance() {
        return utils;
    }


    /**
     * Set TextView,Selected
     * @param context ,   textViewName
     */
    public void setTvSelected(Context context, TextView textViewName){
        textViewName.setTextColor(context.getResources().getColor(R.color.white));
        textViewName.setBackgroundResource(R.mipmap.tab_btn_sel);
    }

    /**
     * Set TextView,Unselected
     * @param context ,   textViewName
     */
    public void setTvUnselected(Context context, TextView textViewName){
        textViewName.setTextColor(context.getResources().getColor(R.color.color_white_30));
        textViewName.setBackgroundResource(R.mipmap.tab_btn_nor);
    }




    /**
     * Set  RelativeLayout,Selected
     * @param context ,textViewName ,resourceId
     */
    public void setTvSelected(Context context,RelativeLayout relativeLayoutName, TextView textViewName,int resourceId) {
        textViewName.setTextColor(context.getResources().getColor(R.color.white));
        // Here the background goes on the layout, while the text colour goes on the TextView
        // inside it.
        relativeLayoutName.setBackgroundResource(R.mipmap.tab_btn_sel);
        Drawable drawable = context.getResources().getDrawable(resourceId);
        // setCompoundDrawables draws a drawable only within bounds already set, so the drawable is
        // first sized to its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon goes on the left, and the top, right and bottom drawables are cleared.
        textViewName.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Set RelativeLayout,Unselected
     * @param context ,textViewName ,resourceId
     */
    public void setTvUnselected(Context context,RelativeLayout relativeLayoutName, TextView textViewName,int resourceId) {
        textViewName.setTextColor(context.getResources().getColor(R.color.color_white_30));
        relativeLayoutName.setBackgroundResource(R.mipmap.tab_btn_nor);
        Drawable drawable = context.getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The same steps as the selected overload apply, so the caller picks the icon resource
        // that suits each state.
        textViewName.setCompoundDrawables(drawable, null, null, null);
    }



}

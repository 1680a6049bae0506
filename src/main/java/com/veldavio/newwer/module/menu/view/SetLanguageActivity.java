/*
 * Shows a fixed list of eight languages, highlights the current one, and saves the choice when
 * setLanguage is called. initData first reads "languagePos" from mmkv, then overrides it using the
 * locale string from Store.getLanguageLocal. Taps only move the highlight by changing pos; nothing
 * is stored until setLanguage writes pos and the chosen tag, broadcasts a refresh message and
 * closes the screen.
 */
package com.veldavio.newwer.module.menu.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.base.util.Store;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.SetLanguageAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.module.menu.bean.LanguageBean;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class SetLanguageActivity extends BaseMvpActivity<EmptyPresenter> {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * The order of this list defines what each pos value means (0 zh-CN, 1 en-US, 2 fr-FR, 3
     * nl-NL, 4 es-ES, 5 it-IT, 6 ja-JP, 7 de-DE), and the locale branches in initData rely on that
     * order.
     */
    List<LanguageBean> list = new ArrayList<>();
    private Resources resources;
    private DisplayMetrics dm;
    private Configuration config;

    /**
     * Index into list of the highlighted language; initData sets it, item clicks change it, and
     * setLanguage reads it, so it must stay within 0 to 7.
     */
    int pos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }

            @Override
            public void rightLeftClick() {

            }
        });


        // A stored index is the fallback, and 0 (Chinese) is used when none was saved; a non-null
        // locale string below replaces it.
        pos = App.application.mmkv.getInt("languagePos", 0);

        Log.e("getLanguageLocal", "getLanguageLocal--->" + 5);
        //设置当前语言样式
        String systemStrLanguage = Store.getLanguageLocal(this);
        Log.e("guide3", "guide3---->2222" + systemStrLanguage);
        if (systemStrLanguage != null && "" != systemStrLanguage) {
            // Branches are tried top to bottom, and each also accepts any string containing the
            // two-letter code, so the first match wins. For example, "fr-FR" fails the zh test and
            // gives pos 2, while "pt-BR" matches no branch and falls through to pos 1, English.
            if (systemStrLanguage.equalsIgnoreCase("zh-CN") || systemStrLanguage.equalsIgnoreCase("zh-cn") ||systemStrLanguage.contains("zh")) {
                pos = 0;
            } else   if (systemStrLanguage.equalsIgnoreCase("fr-FR") || systemStrLanguage.equalsIgnoreCase("fr-fr") ||systemStrLanguage.contains("fr")) {
                pos = 2;
            } else if (systemStrLanguage.equalsIgnoreCase("en") || systemStrLanguage.equalsIgnoreCase("en-US") || systemStrLanguage.equalsIgnoreCase("en-us") || systemStrLanguage.contains("en")) {
                pos = 1;
            } else if (systemStrLanguage.equalsIgnoreCase("nl-NL") || systemStrLanguage.equalsIgnoreCase("nl-nl") || systemStrLanguage.contains("nl")) {
                pos = 3;
            } else if (systemStrLanguage.equalsIgnoreCase("es-ES") || systemStrLanguage.equalsIgnoreCase("es-es") || systemStrLanguage.contains("es")) {
                pos = 4;
            } else if (systemStrLanguage.equalsIgnoreCase("it-IT") || systemStrLanguage.equalsIgnoreCase("it_IT") || systemStrLanguage.equalsIgnoreCase("it_it") || systemStrLanguage.contains("it")) {
                pos = 5;
            } else if (systemStrLanguage.equalsIgnoreCase("ja-JP") || systemStrLanguage.equalsIgnoreCase("ja-jp") || systemStrLanguage.contains("ja")) {
                pos = 6;
            } else if (systemStrLanguage.equalsIgnoreCase("de-DE") || systemStrLanguage.equalsIgnoreCase("de-de") || systemStrLanguage.contains("de")) {
                pos = 7;
            } else {
                pos = 1;
            }
        }

        // The tags added here are what setLanguage stores, so their positions must match the pos
        // values chosen above.
        list.add(new LanguageBean("简体中文", "zh-CN"));
        list.add(new LanguageBean("English", "en-US"));
        list.add(new LanguageBean("Français", "fr-FR"));
        list.add(new LanguageBean("Nederlands", "nl-NL"));
        list.add(new LanguageBean("Español", "es-ES"));
        list.add(new LanguageBean("Italiano", "it-IT"));
        list.add(new LanguageBean("日本語", "ja-JP"));
        list.add(new LanguageBean("Deutsch", "de-DE"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SetLanguageAdapter setLanguageAdapter = new SetLanguageAdapter(list);
        recyclerView.setAdapter(setLanguageAdapter);
        // A tap only moves the highlight and updates pos; nothing is saved until setLanguage runs.
        setLanguageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                pos = position;
                setLanguageAdapter.setThisPosition(pos);
                setLanguageAdapter.notifyDataSetChanged();
            }
        });

        // Applies the initial pos from initData so the current language is highlighted when the
        // list first appears.
        setLanguageAdapter.setThisPosition(pos);
        setLanguageAdapter.notifyDataSetChanged();
    }

    public void setLanguage(View view) {
        // Saving pos lets the next visit fall back to this index, and list.get(pos).getTag()
        // passes the matching locale tag, such as "ja-JP" for pos 6, to Store.
        App.application.mmkv.putInt("languagePos", pos);
        Store.setLanguageLocal(this, list.get(pos).getTag());

        // Any receiver registered for action "com.example.action" gets msg
        // "EVENT_REFRESH_LANGUAGE" and can reload its text in the new language.
        Intent intent = new Intent("com.example.action");
        intent.putExtra("msg", "EVENT_REFRESH_LANGUAGE");
        sendBroadcast(intent);

        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_language;
    }


}

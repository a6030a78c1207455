/*
 * Exposes the accordion page transformer's class through a public static field so it can be chosen
 * by name.
 */
package com.prilalin.myapplication.widget.banner;

import android.support.v4.view.ViewPager;

import com.prilalin.myapplication.widget.banner.transformer.AccordionTransformer;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;
}

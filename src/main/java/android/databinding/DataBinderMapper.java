/*
 * Maps a layout resource id to the binding class that wraps its inflated root view, and maps a
 * root tag string back to a layout id. getDataBinder switches over the twelve known layouts and
 * builds the matching binding from the component and view. Any other id gives null, and the
 * multi-root variant gives null for every layout. getLayoutId finds the id by reflection on the
 * public fields of R.layout, so a tag names a layout only while its text matches a field name
 * there.
 */
package android.databinding;

import android.view.View;

import com.galvatro.zhima.app.R;

import unnamed.ActivityBankCardBinding;
import unnamed.AuthItemBinding;
import unnamed.BankItemBinding;
import unnamed.MineBinding;
import unnamed.ActivityCouponBinding;
import unnamed.CouponBinding;
import unnamed.CouponContentBinding;
import unnamed.CouponRecordBinding;
import unnamed.ItemRecyclingRecordBinding;
import unnamed.ItemRecyclingScheduleBinding;
import unnamed.RefreshContentBinding;
import unnamed.RefreshWithToolbarBinding;

/**
 * Written by hand, as the binding compiler would generate it: DataBindingUtil asks it for the
 * binding of a layout.
 */
class DataBinderMapper {

    /**
     * The manifest's minSdkVersion; ViewDataBinding reads it.
     */
    static final int TARGET_MIN_SDK = 21;

    /**
     * Each case builds a fresh binding over the given view. A bound layout with no case here makes
     * this method return null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_bank_card:
                return new ActivityBankCardBinding(component, view);
            case R.layout.activity_mine:
                return new MineBinding(component, view);
            case R.layout.item_auth:
                return new AuthItemBinding(component, view);
            case R.layout.item_bank:
                return new BankItemBinding(component, view);
            case R.layout.activity_coupon:
                return new ActivityCouponBinding(component, view);
            case R.layout.content_coupon:
                return new CouponContentBinding(component, view);
            case R.layout.layout_refresh_with_toolbar:
                return new RefreshWithToolbarBinding(component, view);
            case R.layout.layout_refresh_content:
                return new RefreshContentBinding(component, view);
            case R.layout.item_coupon:
                return new CouponBinding(component, view);
            case R.layout.item_coupon_record:
                return new CouponRecordBinding(component, view);
            case R.layout.item_recycling_record:
                return new ItemRecyclingRecordBinding(component, view);
            case R.layout.item_recycling_schedule:
                return new ItemRecyclingScheduleBinding(component, view);
        }
        // Reached for every layout id not listed above.
        return null;
    }

    /**
     * Returns null for every layout id and never reads the views array.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * A root tag "layout/name_0" names layout R.layout.name; 0 when there is none.
     */
    int getLayoutId(String tag) {
        // A null tag, or one without the prefix, gives 0 rather than an exception.
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        try {
            // Takes the text between the seven-character prefix and the last underscore, so
            // "layout/item_bank_0" reads field item_bank. With no underscore, substring throws,
            // and with no matching field getField throws. Both land in the catch and give 0.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * Returns null for every id.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}

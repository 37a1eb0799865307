/*
 * Binds a coupon card from two inputs. A Coupon supplies texts, type image, background and text
 * colour, while an int position decides the check box, the overlay and a per-position call on the
 * type icon. Bit 0x1 marks position, 0x2 the coupon and 0x4 a full rebind. So mask 0x5 covers the
 * position views, 0x6 the coupon views, and 0x7 the text colour, which needs both. No listeners
 * are created and no observable fields are watched, so updates come only from the two setters and
 * invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.data.bean.Coupon;

public class CouponBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.support.v7.widget.CardView cardView;
    public final android.widget.CheckBox checkBox;
    private final android.widget.TextView descText;
    private final android.widget.ImageView overlayImage;
    public final android.widget.TextView typeText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView expiredText;
    public final android.widget.ImageView typeIcon;
    public final io.github.berial.widget.LabelView valueLabel;


    // variables
    private int position;
    private Coupon coupon;

    // dirty flags
    private long dirtyFlags = -1;

    public CouponBinding(DataBindingComponent bindingComponent,
                         View root) {
        super(bindingComponent, root, 0);
        // Nine views are bound, and each index below is that view's slot in the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);

        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);

        this.descText = (android.widget.TextView) bindings[7];
        this.descText.setTag(null);

        this.overlayImage = (android.widget.ImageView) bindings[8];
        this.overlayImage.setTag(null);

        this.typeText = (android.widget.TextView) bindings[3];
        this.typeText.setTag(null);

        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);

        this.expiredText = (android.widget.TextView) bindings[5];
        this.expiredText.setTag(null);

        this.typeIcon = (android.widget.ImageView) bindings[1];
        this.typeIcon.setTag(null);

        this.valueLabel = (io.github.berial.widget.LabelView) bindings[6];
        this.valueLabel.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 belongs to all three masks (0x5, 0x6 and 0x7), so a full rebind applies every
            // view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // Id 6 unboxes an Integer, so a null value throws NullPointerException. Id 3 is the
            // coupon, and other ids return false.
            setPosition((Integer) variable);
        } else if (3 == variableId) {
            setCoupon((Coupon) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean positionInt0 = false;
        int positionInt1Subt = 0;
        java.lang.String couponTypeDesc = null;
        java.lang.String couponExpiredTime = null;
        int couponTypeBackground = 0;
        java.lang.String couponTypeName = null;
        java.lang.String couponValueUnit = null;
        int couponTypeImage = 0;
        java.lang.String couponValueDesc = null;
        java.lang.String couponValue = null;
        int couponTypeTextColor = 0;
        synchronized (this) {
            flags = dirtyFlags;
            // Taking and clearing the bits under the lock keeps any setter that runs meanwhile for
            // the next pass.
            dirtyFlags = 0;
        }

        final int position = this.position;
        final Coupon coupon = this.coupon;
        if ((flags & 0x7L) != 0) {

            // Example: position 0 checks the box and hides the overlay (8); position 1 unchecks it
            // and shows the overlay (0); any other position unchecks it and hides the overlay.
            if ((flags & 0x5L) != 0) {

                // read: position == 0
                boolean positionInt0Bo = (position) == (0);
                // read: position == 1
                boolean positionInt1Bo = (position) == (1);
                if((flags & 0x5L) != 0) {
                    if(positionInt1Bo) {
                            flags |= 0x8L;
                    }
                    else {
                            flags |= 0x10L;
                    }
                }


                // read: position == 0 ? true : false
                positionInt0 = (positionInt0Bo) ? (true) : (false);
                // the overlay is shown only at position 1
                positionInt1Subt = (positionInt1Bo) ? (0) : (8);
            }
            // Runs only when the coupon or a full rebind is dirty. A null coupon leaves the texts
            // null and the ints 0, and these are still pushed to the views.
            if ((flags & 0x6L) != 0) {

                if (coupon != null) {
                    // read: coupon.typeDesc
                    couponTypeDesc = coupon.typeDesc;
                    // read: coupon.expiredTime
                    couponExpiredTime = coupon.expiredTime;
                    // read: coupon.typeBackground
                    couponTypeBackground = coupon.typeBackground;
                    // read: coupon.typeName
                    couponTypeName = coupon.typeName;
                    // read: coupon.valueUnit
                    couponValueUnit = coupon.valueUnit;
                    // read: coupon.typeImage
                    couponTypeImage = coupon.typeImage;
                    // read: coupon.valueDesc
                    couponValueDesc = coupon.valueDesc;
                    // read: coupon.value
                    couponValue = coupon.value;
                }
            }
            // The text colour is read under the wider 0x7 mask because its adapter also takes
            // position, so a position change alone re-reads it.
            if ((flags & 0x7L) != 0) {

                if (coupon != null) {
                    // read: coupon.typeTextColor
                    couponTypeTextColor = coupon.typeTextColor;
                }
            }
        }
        if ((flags & 0x5L) != 0) {

            // typeIcon gets two adapter calls: setPosition here under 0x5 and setImage under 0x6.
            // When both bits are set, position is applied first.
            ImageBindingAdapter.setPosition(this.typeIcon, position);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, positionInt0);
            this.overlayImage.setVisibility(positionInt1Subt);
        }
        if ((flags & 0x6L) != 0) {

            ImageBindingAdapter.setImage(this.typeIcon, couponTypeImage);
            // The coupon's background id is applied to the check box, not to the card.
            BackgroundBindingAdapter.setBackground(this.checkBox, couponTypeBackground);
            TextViewBindingAdapter.setText(this.descText, couponValueDesc);
            TextViewBindingAdapter.setText(this.typeText, couponTypeName);
            TextViewBindingAdapter.setText(this.titleText, couponTypeDesc);
            TextViewBindingAdapter.setText(this.expiredText, couponExpiredTime);
            // valueLabel gets the value as its text and the unit through setRightText.
            TextViewBindingAdapter.setText(this.valueLabel, couponValue);
            this.valueLabel.setRightText(couponValueUnit);
        }
        if ((flags & 0x7L) != 0) {

            // Example: after setCoupon alone the flags are 0x2. The position block is skipped, but
            // the colour is still re-applied with the stored position.
            TextColorBindingAdapter.setTextColor(this.typeText, couponTypeTextColor, position);
        }
    }

}

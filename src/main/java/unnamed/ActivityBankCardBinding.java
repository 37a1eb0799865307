/*
 * Keeps the bank card screen's views in step with a view model's observable bankInfo and sends the
 * unbind button's tap to a presenter. Each setter sets a dirty bit and requests a rebind. The bit
 * is copied and cleared under a lock, and executeBindings then updates only the views whose inputs
 * changed. Slot 0 watches the view model's bankInfo field, so a set on that field marks the views
 * dirty again through onFieldChange. The button's listener goes through CallbackClickListener back
 * to onClick here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.data.bean.BankInfo;
import com.galvatro.phonerecycling.app.ui.mine.bank.BankCardActivity;
import com.galvatro.phonerecycling.app.ui.mine.bank.BankCardViewModel;

/**
 * Binds the bank card screen to a BankCardActivity under id 8 and a BankCardViewModel under id 9.
 * Dirty bits: 0x1 bankInfo, 0x2 presenter, 0x4 view model, 0x8 full rebind.
 */
public class ActivityBankCardBinding extends ViewDataBinding implements CallbackClickListener.Callback {

    /**
     * There are no included layouts and no views looked up only by id, so every view comes from
     * its binding tag in mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mainLayout;
    public final android.widget.TextView bankNameText;
    public final android.widget.TextView cardNoText;
    public final android.widget.TextView phoneText;
    public final android.widget.Button unbindButton;
    public final android.widget.LinearLayout cardLayout;
    public final android.widget.ImageView logoImage;
    private final View.OnClickListener onUnbindClick;


    // variables
    private BankCardActivity presenter;
    private BankCardViewModel viewModel;

    // dirty flags
    private long dirtyFlags = -1;

    public ActivityBankCardBinding(DataBindingComponent bindingComponent,
                                   View root) {
        // The 1 reserves one observable slot, index 0. updateRegistration(0, ...) and
        // onFieldChange's localFieldId both refer to it.
        super(bindingComponent, root, 1);
        // Finds the 7 tagged views into indices 0 to 6, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mainLayout.setTag(null);

        this.bankNameText = (android.widget.TextView) bindings[1];
        this.bankNameText.setTag(null);

        this.cardNoText = (android.widget.TextView) bindings[2];
        this.cardNoText.setTag(null);

        this.phoneText = (android.widget.TextView) bindings[3];
        this.phoneText.setTag(null);

        this.unbindButton = (android.widget.Button) bindings[4];
        this.unbindButton.setTag(null);

        this.cardLayout = (android.widget.LinearLayout) bindings[5];
        this.cardLayout.setTag(null);

        this.logoImage = (android.widget.ImageView) bindings[6];
        this.logoImage.setTag(null);


        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        onUnbindClick = new CallbackClickListener(this, 1);
        // Puts the full-rebind bit in place, so the first pass attaches the button listener and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full rebind covers every other bit, and 0x8 falls inside
            // both the 0xd and the 0x8 masks used in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is seen.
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
        // A value of the wrong type under id 8 or 9 fails with a ClassCastException. Unknown ids
        // return false, so the caller can tell the variable was not taken.
        if (8 == variableId) {
            setPresenter((BankCardActivity) variable);
        } else if (9 == variableId) {
            setViewModel((BankCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The presenter is read only when the unbind button is tapped.
     */
    public void setPresenter(BankCardActivity presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x2 is outside both masks in executeBindings. A new presenter therefore changes
            // no view, and the tap reads the field directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(BankCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is inside the 0xd mask. The next pass re-reads bankInfo from the new view
            // model and moves the slot 0 registration onto its field.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Slot 0 is the view model's bankInfo field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when its value is set.
        // Returning true makes the base class schedule a rebind for bit 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The three texts, the card's colour and its logo follow bankInfo, the view model and a full
     * rebind (0xd); the button's listener is attached on a full rebind only.
     */
    @Override
    protected void executeBindings() {
        long flags;
        java.lang.String bankName = null;
        java.lang.String bankCard = null;
        java.lang.String phone = null;
        java.lang.String color = null;
        java.lang.String logoUrl = null;
        synchronized (this) {
            // Copies and clears under the lock, so a change that arrives during this pass sets a
            // fresh bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final BankCardViewModel viewModel = this.viewModel;
        // 0xd is bankInfo 0x1, view model 0x4 and full rebind 0x8. For example, setViewModel alone
        // gives 0x4 & 0xd = 0x4, so the views refresh, while setPresenter alone gives 0x2 & 0xd =
        // 0 and nothing is read.
        if ((flags & 0xdL) != 0) {
            ObservableField<BankInfo> viewModelBankInfoField = null;
            BankInfo viewModelBankInfo = null;
            if (viewModel != null) {
                // read: vm.bankInfo
                viewModelBankInfoField = viewModel.bankInfo;
            }
            // Watches the current field in slot 0 and drops the old one, or stops watching when
            // the view model is null. A replaced view model's field then no longer triggers this
            // binding.
            updateRegistration(0, viewModelBankInfoField);
            if (viewModelBankInfoField != null) {
                viewModelBankInfo = viewModelBankInfoField.get();
            }
            // With no view model or no value, all five stay null: the texts are cleared, the
            // background keeps its colour, and the logo load gets a null url.
            if (viewModelBankInfo != null) {
                bankName = viewModelBankInfo.bankName;
                bankCard = viewModelBankInfo.bankCard;
                phone = viewModelBankInfo.phone;
                color = viewModelBankInfo.color;
                logoUrl = viewModelBankInfo.logoUrl;
            }
        }
        if ((flags & 0x8L) != 0) {

            // Attached only on a full rebind, since the listener object never changes.
            this.unbindButton.setOnClickListener(this.onUnbindClick);
        }
        if ((flags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.bankNameText, bankName);
            TextViewBindingAdapter.setText(this.cardNoText, bankCard);
            TextViewBindingAdapter.setText(this.phoneText, phone);
            // The colour string is parsed by Color.parseColor, so it must be in a format that
            // method accepts.
            BackgroundBindingAdapter.setBackgroundColor(this.cardLayout, color);
            ImageBindingAdapter.setImageUrl(this.logoImage, logoUrl);
        }
    }

    /**
     * A tap does nothing while the presenter is null.
     */
    @Override
    public final void onClick(int id, View view_) {
        // Reads the field once into a local, so the null check and the call see the same presenter
        // even if setPresenter runs meanwhile.
        BankCardActivity presenter = this.presenter;
        if (presenter != null) {
            presenter.showUnbindDialog();
        }
    }

}

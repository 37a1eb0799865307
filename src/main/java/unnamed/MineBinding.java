/*
 * Binds a screen where a MineViewModel's observable title fills the nickname text and its
 * observable checked flag decides whether the avatar and nickname take taps. Nine click listeners
 * route taps to a MinePresenter. executeBindings registers two observable slots, and a change in
 * either arrives through onFieldChange, which sets a dirty bit so the base class rebinds. Bits 0x1
 * title, 0x2 checked, 0x4 presenter, 0x8 view model and 0x10 full rebind combine into mask 0x19
 * for the title, 0x1a for clickability and 0x10 for the fixed listeners. Taps read the presenter
 * at tap time.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.ui.mine.MineViewModel;

public class MineBinding extends ViewDataBinding implements CallbackClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mainLayout;
    private final android.widget.ImageView iconImage;
    private final android.widget.TextView bankText;
    private final android.widget.TextView recordText;
    private final android.widget.TextView nicknameText;
    private final android.widget.LinearLayout authLayout;
    private final android.widget.TextView couponText;
    private final android.widget.TextView couponRecordText;
    private final android.widget.TextView logoutText;
    private final android.widget.TextView settingText;
    private final android.widget.LinearLayout bankLayout;
    private final android.widget.TextView helpText;
    /**
     * Listeners are built once in the constructor and kept for the binding's life; executeBindings
     * only attaches them.
     */
    private final View.OnClickListener onAuthClick;
    private final View.OnClickListener onCouponClick;
    private final View.OnClickListener onAuthCheckClick;
    private final View.OnClickListener onBankClick;
    private final View.OnClickListener onRecordClick;
    private final View.OnClickListener onSettingClick;
    private final View.OnClickListener onHelpClick;
    private final View.OnClickListener onCouponListClick;
    private final View.OnClickListener onLogoutClick;


    // variables
    private MinePresenter presenter;
    /**
     * Supplies the two observable fields, re-read on each pass whose flags include 0x8 or 0x10.
     */
    private MineViewModel viewModel;

    // dirty flags
    private long dirtyFlags = -1;

    public MineBinding(DataBindingComponent bindingComponent,
                       View root) {
        // The 2 is the number of observable slots this binding watches: slot 0 for the title and
        // slot 1 for checked.
        super(bindingComponent, root, 2);
        // Twelve views are bound, and each index below is that view's slot in the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        // mainLayout, authLayout and bankLayout only have their tags cleared; no data or listener
        // reaches them.
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);

        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);

        this.bankText = (android.widget.TextView) bindings[10];
        this.bankText.setTag(null);

        this.recordText = (android.widget.TextView) bindings[11];
        this.recordText.setTag(null);

        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);

        this.authLayout = (android.widget.LinearLayout) bindings[3];
        this.authLayout.setTag(null);

        this.couponText = (android.widget.TextView) bindings[4];
        this.couponText.setTag(null);

        this.couponRecordText = (android.widget.TextView) bindings[5];
        this.couponRecordText.setTag(null);

        this.logoutText = (android.widget.TextView) bindings[6];
        this.logoutText.setTag(null);

        this.settingText = (android.widget.TextView) bindings[7];
        this.settingText.setTag(null);

        this.bankLayout = (android.widget.LinearLayout) bindings[8];
        this.bankLayout.setTag(null);

        this.helpText = (android.widget.TextView) bindings[9];
        this.helpText.setTag(null);


        setRootTag(root);
        // listeners
        onAuthClick = new CallbackClickListener(this, 1);
        // Each listener id here and above is a case number in onClick. The view a listener is set
        // on decides which presenter method a tap reaches. For example, bankText gets id 8, which
        // ends in onBankClick.
        onCouponClick = new CallbackClickListener(this, 3);
        // Ids 1 and 2 both end in presenter.onAuthClick, so the avatar and the nickname lead to
        // the same action.
        onAuthCheckClick = new CallbackClickListener(this, 2);
        onBankClick = new CallbackClickListener(this, 8);
        onRecordClick = new CallbackClickListener(this, 9);
        onSettingClick = new CallbackClickListener(this, 6);
        onHelpClick = new CallbackClickListener(this, 7);
        onCouponListClick = new CallbackClickListener(this, 4);
        onLogoutClick = new CallbackClickListener(this, 5);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask (0x1b, 0x19, 0x1a and 0x10). So a full rebind re-reads both
            // observables, registers them again and attaches all listeners.
            dirtyFlags = 0x10L;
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
        // Id 8 is the presenter and 9 the view model; any other id returns false.
        if (8 == variableId) {
            setPresenter((MinePresenter) variable);
        } else if (9 == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in none of the masks in executeBindings, so a new presenter updates no view. The
     * presenter is read only when a tap arrives.
     */
    public void setPresenter(MinePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads title and checked and passes
     * both fields to updateRegistration again.
     */
    public void setViewModel(MineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Dispatches changes by slot: 0 is the title field and 1 is the checked field, matching the
     * slots used in executeBindings. Unknown slots report false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // fieldId 0 is the id an observable reports when its whole value is set. Returning true
        // lets the base class schedule a rebind with bit 0x1 set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
        // Same rule for the checked flag. It marks bit 0x2, so only the clickability step reruns.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        java.lang.String viewModelTitle = null;
        boolean viewModelChecked = false;
        // Bits are taken and cleared under the lock. A field change or setter that lands during
        // binding keeps its bit for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final MinePresenter presenter = this.presenter;
        final MineViewModel viewModel = this.viewModel;
        // Example: checked flips, so the flags are 0x2. 0x1b and 0x1a match but 0x19 does not, so
        // the title is neither re-read nor set, and only the two click bindings rerun.
        if ((flags & 0x1bL) != 0) {

            if ((flags & 0x19L) != 0) {
                ObservableField<String> viewModelTitleField = null;
                if (viewModel != null) {
                    // read: vm.title
                    viewModelTitleField = viewModel.title;
                }
                // Registering on every matching pass replaces the old field in slot 0, so a new
                // view model's title is watched instead. A null field leaves nothing watched in
                // that slot.
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    // An unset field leaves the title null, and that null is then passed to
                    // setText.
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((flags & 0x1aL) != 0) {
                ObservableBoolean viewModelCheckedField = null;
                if (viewModel != null) {
                    // read: vm.checked
                    viewModelCheckedField = viewModel.checked;
                }
                // Slot 1 holds the checked field in the same way.
                updateRegistration(1, viewModelCheckedField);
                // the header stays clickable while vm.checked is missing or false
                viewModelChecked = (viewModelCheckedField != null) ? !viewModelCheckedField.get() : true;
            }
        }
        if ((flags & 0x1aL) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and the clickable state together.
            // With checked true both views stop taking taps; with it false or absent they accept
            // them.
            ViewBindingAdapter.setOnClick(this.iconImage, this.onAuthClick, viewModelChecked);
            ViewBindingAdapter.setOnClick(this.nicknameText, this.onAuthCheckClick, viewModelChecked);
        }
        // Only invalidateAll sets bit 0x10, never the setters, so these listeners are attached on a full
        // rebind only.
        if ((flags & 0x10L) != 0) {
            // These seven views get plain listeners with no clickable flag, unlike iconImage and
            // nicknameText.
            this.bankText.setOnClickListener(this.onBankClick);
            this.recordText.setOnClickListener(this.onRecordClick);
            this.couponText.setOnClickListener(this.onCouponClick);
            this.couponRecordText.setOnClickListener(this.onCouponListClick);
            this.logoutText.setOnClickListener(this.onLogoutClick);
            this.settingText.setOnClickListener(this.onSettingClick);
            this.helpText.setOnClickListener(this.onHelpClick);
        }
        // Guarded by 0x19 only, so a change to checked alone does not overwrite the nickname with
        // the null default.
        if ((flags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, viewModelTitle);
        }
    }

    @Override
    public final void onClick(int id, View view_) {
        // Each case reads the presenter at tap time and does nothing while it is null; an id
        // without a case is ignored.
        switch (id) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                MinePresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onAuthClick();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                MinePresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onAuthClick();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                MinePresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Id 3 comes from couponText; id 4, from couponRecordText, reaches
                    // onCouponListClick below.
                    presenter.onCouponClick();
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                MinePresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onCouponListClick();
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                MinePresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Ids 5, 6 and 7 come from logoutText, settingText and helpText in that order.
                    presenter.onLogoutClick();
                }
                break;
            }
            case 6: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                MinePresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onSettingClick();
                }
                break;
            }
            case 7: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                MinePresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onHelpClick();
                }
                break;
            }
            case 8: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                MinePresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onBankClick();
                }
                break;
            }
            case 9: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                MinePresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Reached from recordText through listener id 9.
                    presenter.onRecordClick();
                }
                break;
            }
        }
    }

}

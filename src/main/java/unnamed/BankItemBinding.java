/*
 * Binds one bank row: the bank's name goes into a single TextView, and a tap on that text passes
 * the current Bank to BankListViewModel.onBankClick. Bits 0x1, 0x2 and 0x4 mark the bank, the view
 * model and a full rebind. executeBindings clears them and applies only the steps whose mask
 * matches.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListViewModel;

public class BankItemBinding extends ViewDataBinding implements CallbackClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.TextView nameText;
    private final View.OnClickListener onItemClick;


    // variables
    private Bank bank;
    private BankListViewModel viewModel;

    // dirty flags
    private long dirtyFlags = -1;

    public BankItemBinding(DataBindingComponent bindingComponent,
                           View root) {
        super(bindingComponent, root, 0);
        // Only one view is bound, and it is both the text target and the click target.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.nameText = (android.widget.TextView) bindings[0];
        this.nameText.setTag(null);


        setRootTag(root);
        // listeners
        onItemClick = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, so a full rebind attaches the listener and sets the text.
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
        // Here id 2 is the bank and 9 the view model; other ids return false.
        if (2 == variableId) {
            setBank((Bank) variable);
        } else if (9 == variableId) {
            setViewModel((BankListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(BankListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 appears in neither mask in executeBindings, so a new view model changes no
            // view and is read only on a tap.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        java.lang.String bankBankName = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final Bank bank = this.bank;
        final BankListViewModel viewModel = this.viewModel;
        // A null bank leaves bankBankName null, and that null is still passed to setText.
        if ((flags & 0x5L) != 0) {

            if (bank != null) {
                // read: bank.bankName
                bankBankName = bank.bankName;
            }
        }
        // The listener reads bank and viewModel at tap time, so it is attached only on a full
        // rebind and not on each setBank.
        if ((flags & 0x4L) != 0) {

            this.nameText.setOnClickListener(this.onItemClick);
        }
        if ((flags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, bankBankName);
        }
    }

    @Override
    public final void onClick(int id, View view_) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BankListViewModel viewModel = this.viewModel;
        // bank
        Bank bank = this.bank;

        // With no view model the tap is dropped; a null bank is forwarded unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBankClick(bank);
        }
    }

}

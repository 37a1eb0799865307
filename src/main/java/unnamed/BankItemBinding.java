package unnamed;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListViewModel;

/**
 * Binds one bank row to a Bank under id 2 and a BankListViewModel under id 9. Dirty bits: 0x1
 * bank, 0x2 view model, 0x4 full rebind.
 */
public class BankItemBinding extends ViewDataBinding implements CallbackClickListener.Callback {

    private static final ViewDataBinding.O00000Oo sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.TextView nameText;
    private final View.OnClickListener onItemClick;


    // variables
    private Bank bank;
    private BankListViewModel viewModel;

    // dirty flags
    private long dirtyFlags = -1;

    public BankItemBinding(BindingComponent bindingComponent,
                           View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = O000000o(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.nameText = (android.widget.TextView) bindings[0];
        this.nameText.setTag(null);


        O000000o(root);
        // listeners
        onItemClick = new CallbackClickListener(this, 1);
        O0000Oo();
    }

    public void O0000Oo() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        O00000oo();
    }

    @Override
    public boolean O00000o0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean O000000o(int variableId, Object variable) {
        boolean variableSet = true;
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
        super.O00000oo();
    }

    /**
     * Bit 0x2 triggers no view update. The view model is read only on a tap.
     */
    public void setViewModel(BankListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.O00000oo();
    }

    @Override
    protected boolean O000000o(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void O00000Oo() {
        long flags;
        java.lang.String bankBankName = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        final Bank bank = this.bank;
        final BankListViewModel viewModel = this.viewModel;
        if ((flags & 0x5L) != 0) {

            if (bank != null) {
                // read: bank.bankName
                bankBankName = bank.bankName;
            }
        }
        // The listener is attached only on a full rebind, while the text also follows bank changes
        // (0x5). A null bank shows null text.
        if ((flags & 0x4L) != 0) {

            this.nameText.setOnClickListener(this.onItemClick);
        }
        if ((flags & 0x5L) != 0) {

            TextBindingAdapter.setText(this.nameText, bankBankName);
        }
    }

    /**
     * Hands the current bank, possibly null, to onBankClick. Nothing happens while the view model
     * is null.
     */
    @Override
    public final void onClick(int id, View view_) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BankListViewModel viewModel = this.viewModel;
        // bank
        Bank bank = this.bank;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBankClick(bank);
        }
    }

}

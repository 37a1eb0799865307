/*
 * Has one method per tappable entry on the mine screen; an implementation decides what each tap
 * opens or does.
 */
package unnamed;

/**
 * Taps on the mine screen, as MineBinding hands them on.
 */
public interface MinePresenter {

    void onAuthClick();

    void onCouponClick();

    void onCouponListClick();

    void onRecordClick();

    void onBankClick();

    void onHelpClick();

    void onSettingClick();

    void onLogoutClick();
}

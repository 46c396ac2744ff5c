package co.mobiwise.materialintro.animation;

/**
 * Stand-in for the tutorial overlay library's dismiss listener: told the usage id of a tutorial
 * the user has dismissed.
 **/
public interface MaterialIntroListener {
    void onUserClicked(String usageId);
}

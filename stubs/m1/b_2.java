package m1;

/**
 * Stand-in for the tutorial overlay library's listener under its short name: told the usage id
 * of a tutorial the user has dismissed.
 **/
public interface b_2 {
    void b(String usageId);
}

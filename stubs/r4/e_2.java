package r4;

/**
 * Stand-in for Material's MaterialButtonToggleGroup listener under its short name: told the id
 * of the button that became checked.
 **/
public interface e_2 {
    void a(int checkedId);
}

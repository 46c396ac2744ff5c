package contract;

/**
 * Stand-in for the StartActivityForResult contract under its readable name (same as c.d_2).
 **/
public class StartActivityContract extends c.d_2 {
}

package ui;

/**
 * Stand-in for AppCompatActivity under a second name (same as e.s_2).
 **/
public class AddStudentListener extends e.s_2 {
}

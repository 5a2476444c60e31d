package letest.ncertbooks;

/**
 * This file contains data for subject configurations.
 */
public interface SubjectConfig {
    /**
     * This array is a string array that holds all the subject names.
     * This array should match with {@code subjectIconIds}, {@code subjectCodes},
     * {@code subjectVisible}, {@code subjectEnabled} and {@code translatorHosts}.
     */
    String[] subjectNames = {
            // 0 JEE Physics
            "JEE Physics",
            // 1 JEE Chemistry
            "JEE Chemistry",
            // 2 JEE Mathematics
            "JEE Mathematics",
            // 3 Mock Test
            "Mock Test",
            // 4 NEET Physics
            "NEET Physics",
            // 5 NEET Chemistry
            "NEET Chemistry",
            // 6 NEET Biology
            "NEET Biology",
            // 7 Mock Test
            "Mock Test",
            // 8 Important Info
            "Important Info",
            // 9 CBSE Important Info
            "CBSE Important Info",
            // 10 MCQ Test
            "MCQ Test"
    };

    /**
     * This array is an integer array that holds all the icon IDs for each subject.
     * This array should match with {@code subjectNames}, {@code subjectCodes},
     * {@code subjectVisible}, {@code subjectEnabled} and {@code translatorHosts}.
     */
    int[] subjectIconIds = {
            // 0 JEE Physics
            R.drawable.ic_jee_physics,
            // 1 JEE Chemistry
            R.drawable.ic_jee_chemistry,
            // 2 JEE Mathematics
            R.drawable.ic_jee_maths,
            // 3 Mock Test
            R.drawable.ic_mock_test_2,
            // 4 NEET Physics
            R.drawable.ic_jee_physics,
            // 5 NEET Chemistry
            R.drawable.ic_jee_chemistry,
            // 6 NEET Biology
            R.drawable.ic_neet_biology,
            // 7 Mock Test
            R.drawable.ic_mock_test_2,
            // 8 Important Info
            R.drawable.ic_quiz,
            // 9 CBSE Important Info
            R.drawable.ic_quiz,
            // 10 MCQ Test
            R.drawable.ic_mock_test_2
    };

    /**
     * This array is an integer array that holds all the codes to request data the backend for each subject.
     * This array should match with {@code subjectNames}, {@code subjectIconIds},
     * {@code subjectVisible}, {@code subjectEnabled} and {@code translatorHosts}.
     */
    int[] subjectCodes = {
            // 0 JEE Physics
            4519,
            // 1 JEE Chemistry
            4550,
            // 2 JEE Mathematics
            4543,
            // 3 Mock Test
            4742,
            // 4 NEET Physics
            4616,
            // 5 NEET Chemistry
            4669,
            // 6 NEET Biology
            4557,
            // 7 Mock Test
            4747,
            // 8 Important Info
            4952,
            // 9 CBSE Important Info
            7315,
            // 10 MCQ Test
            15798
    };

    /**
     * This array is a boolean array that holds the visibility state of each subject in the array.
     * This array should match with {@code subjectNames}, {@code subjectIconIds},
     * {@code subjectCodes}, {@code subjectEnabled} and {@code translatorHosts}.
     */
    boolean[] subjectVisible = {
            // 0 JEE Physics
            true,
            // 1 JEE Chemistry
            true,
            // 2 JEE Mathematics
            true,
            // 3 Mock Test
            true,
            // 4 NEET Physics
            true,
            // 5 NEET Chemistry
            true,
            // 6 NEET Biology
            true,
            // 7 Mock Test
            true,
            // 8 Important Info
            false,
            // 9 CBSE Important Info
            false,
            // 10 MCQ Test
            true
    };

    /**
     * This array is a boolean array that holds the enabled state of each subject in the array.
     * This array should match with {@code subjectNames}, {@code subjectIconIds},
     * {@code subjectCodes}, {@code subjectVisible} and {@code translatorHosts}.
     */
    boolean[] subjectEnabled = {
            // 0 JEE Physics
            true,
            // 1 JEE Chemistry
            true,
            // 2 JEE Mathematics
            true,
            // 3 Mock Test
            false,
            // 4 NEET Physics
            true,
            // 5 NEET Chemistry
            true,
            // 6 NEET Biology
            true,
            // 7 Mock Test
            false,
            // 8 Important Info
            false,
            // 9 CBSE Important Info
            false,
            // 10 MCQ Test
            false
    };

    /**
     * This array is a string array that holds the host names to translate the text for each subject.
     * This array should match with {@code subjectNames}, {@code subjectIconIds},
     * {@code subjectCodes}, {@code subjectVisible} and {@code subjectEnabled}.
     */
    String[] translatorHosts = {
            "translater_host",
            "translater_host",
            "translater_host",
            "translater_host",
            "translater_host",
            "translater_host",
            "translater_host",
            "translater_host",
            "translater_host",
            "translater_host",
            "translater_host"
    };
}

/*
 * Declares the text and string-array getters a question set supplies to the quiz screen.
 */
package app.quiz.ui;

public interface QuestionSource {

    String getPrompt();

    String[] getOptions();

    String[] getHints();

    String getExplanation();

    String[] getPassMessages();

    String getFailMessage();

    String[] getKeys();

    String[] getImages();

    String getName();

    String[] getTags();

    String[] getSteps();

    String getCategory();

    String getSubtitle();

    String[] getNotes();

    String getLabel();

    /**
     * The instruction timers use element 0 as the dialog title and element 1 as its message, so
     * this array needs at least two entries.
     */
    String[] getLabels();

    String[] getAnswerList();

    String getTip();

    String[] getRows();

    String getCaption();

    String[] getColors();

    String getSummary();

}

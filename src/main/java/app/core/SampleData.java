/*
 * Builds fixed in-memory sample objects for competitions, quizzes, subjects, studies, exams,
 * notifications and winners, all created when the class is first loaded. Most fields are raw
 * public static final Lists made through AppUtils.listOf or listOfOne from an array or single
 * element. Java runs static initializers in textual order, so competition must stay below
 * competitionQuestions and startQuizResponse below subjects and grades, or they would receive
 * null. The class is abstract with only static members, so its data is reached through the class
 * name.
 */
package app.core;

import com.dortetra.android.data.local.Question;
import com.dortetra.android.data.local.model.Competition;
import com.dortetra.android.data.local.model.CompetitionQuestions;
import com.dortetra.android.data.local.model.CompetitionRules;
import com.dortetra.android.data.local.model.CompetitionWinners;
import com.dortetra.android.data.local.model.Exam;
import com.dortetra.android.data.local.model.Notifications;
import com.dortetra.android.data.local.model.QuizList;
import com.dortetra.android.data.local.model.QuizOptions;
import com.dortetra.android.data.local.model.Study;
import com.dortetra.android.data.local.model.SubjectWithYear;
import com.dortetra.android.data.local.model.Summary;
import com.dortetra.android.data.remote.response.CompetitionResponse;
import com.dortetra.android.data.remote.response.QuizDetailResponse;
import com.dortetra.android.data.remote.response.SingleResponse;
import com.dortetra.android.data.remote.response.StartQuizResponse;

import common.AppUtils;

import result.ResultFactory;

import java.util.List;

public abstract class SampleData {

    /**
     * Six questions with ids 1 to 6, two under Biology and four under Mathematics; each carries
     * three options numbered 1 to 3, and every option's boolean argument is false.
     */
    public static final List competitionQuestions =
            AppUtils.listOf(new CompetitionQuestions[]{
                    new CompetitionQuestions("1", "What is biology", "", "Biology", AppUtils.listOf(new QuizOptions[]{
                            new QuizOptions(1, "Study of animals", false, 4, null),
                            new QuizOptions(2, "Study of human", false, 4, null),
                            new QuizOptions(3, "None of them", false, 4, null)
                    }), 0, 32, null),
                    new CompetitionQuestions("2", "This is question three", "", "Biology", AppUtils.listOf(new QuizOptions[]{
                            new QuizOptions(1, "Africa", false, 4, null),
                            new QuizOptions(2, "Asia", false, 4, null),
                            new QuizOptions(3, "None", false, 4, null)
                    }), 0, 32, null),
                    new CompetitionQuestions("3", "This is question four but it has an image", "", "Mathematics", AppUtils.listOf(new QuizOptions[]{
                            new QuizOptions(1, "Africa", false, 4, null),
                            new QuizOptions(2, "Asia", false, 4, null),
                            new QuizOptions(3, "None", false, 4, null)
                    }), 0, 32, null),
                    new CompetitionQuestions("4", "Where eth is located", "", "Mathematics", AppUtils.listOf(new QuizOptions[]{
                            new QuizOptions(1, "Africa", false, 4, null),
                            new QuizOptions(2, "Asia", false, 4, null),
                            new QuizOptions(3, "None", false, 4, null)
                    }), 0, 32, null),
                    new CompetitionQuestions("5", "Another question you have to answer it", "", "Mathematics", AppUtils.listOf(new QuizOptions[]{
                            new QuizOptions(1, "Africa", false, 4, null),
                            new QuizOptions(2, "Asia", false, 4, null),
                            new QuizOptions(3, "None", false, 4, null)
                    }), 0, 32, null),
                    new CompetitionQuestions("6", "Test question", "", "Mathematics", AppUtils.listOf(new QuizOptions[]{
                            new QuizOptions(1, "Africa", false, 4, null),
                            new QuizOptions(2, "Asia", false, 4, null),
                            new QuizOptions(3, "None", false, 4, null)
                    }), 0, 32, null)
            });

    /**
     * Wraps the six questions above with id 1 and the long value 6000000; it reads
     * competitionQuestions during class initialization, so that field has to be initialized first.
     */
    public static final Competition competition =
            new Competition("1", 6000000L, competitionQuestions);

    /**
     * The rules body is one string joined from dash-prefixed lines, each ended by \n, followed by
     * a separate image address argument.
     */
    public static final CompetitionRules competitionRules =
            new CompetitionRules("Competition info", "-   This competition contains 50 random questions from high school subjects.\n" +
            "-   Once you start the competition you can't exit without finishing\n-   You can take one competition at once\n-   The total time for this competition is 2 hours and if you don't finish on time, only answered questions will be marked.\n-   Your marks will be shown after the competition\n", "https://marketplace.canva.com/EAFJXTjgz1M/1/0/1600w/canva-blue-and-yellow-minimalist-employee-of-the-month-certificate-_A_NvKtzEzc.jpg");

    static {
        new QuizDetailResponse(false, "Successfully fetched", new Summary("1", "No idea", 5, 90.4, "Good", 4),
                    AppUtils.listOf(new Question[]{
                            new Question("What is biology", "Study of human being",
                                    "Study of human being", true, null, 16, null),
                            new Question("This is test question",
                                    "test one", "test two", false, null, 16, null),
                            new Question("What is biology", "Study of human being", "Study of human being", true, null, 16, null),
                            new Question("This is another question", "None of them", "All of them", false, null, 16, null),
                            new Question("Discover date was in", "1938", "1938", true, null, 16, null)
                    })
            );
    }

    /**
     * Five subject entries with ids 1 to 5 and no nested list; passed to startQuizResponse below.
     */
    public static final List subjects =
            AppUtils.listOf(new SubjectWithYear[]{
                    new SubjectWithYear("1", "Biology", null, 4, null),
                    new SubjectWithYear("2", "History", null, 4, null),
                    new SubjectWithYear("3", "Mathematics", null, 4, null),
                    new SubjectWithYear("4", "English", null, 4, null),
                    new SubjectWithYear("5", "Geography", null, 4, null)
            } );

    /**
     * Three grade choices reusing SubjectWithYear, ids 1 to 3, also passed to startQuizResponse.
     */
    public static final List grades =
            AppUtils.listOf( new SubjectWithYear[]{
                    new SubjectWithYear("1", "Grade 8", null, 4, null),
                    new SubjectWithYear("2", "Grade 12", null, 4, null),
                    new SubjectWithYear("3", "Both of them", null, 4, null)
            } );

    /**
     * Combines subjects and grades with the code 200; both lists must already exist when this line
     * runs.
     */
    public static final StartQuizResponse startQuizResponse =
            new StartQuizResponse(false, "Sucess", 200, subjects, grades);

    /**
     * Same five subjects built with a three-argument constructor taking a nested list of years:
     * Biology and Mathematics get two years through listOf, while History, English and Geography
     * get one through listOfOne. Year ids restart per subject, and both Biology years use id 1.
     */
    public static final List subjectsWithYears =
            AppUtils.listOf(new SubjectWithYear[]{
                    new SubjectWithYear("1", "Biology", AppUtils.listOf( new SubjectWithYear[]{
                            new SubjectWithYear("1", "2012", null, 4, null),
                            new SubjectWithYear("1", "2014", null, 4, null)
                    })),
                    new SubjectWithYear("2", "History", AppUtils.listOfOne( new SubjectWithYear("1", "2012", null, 4, null))),
                    new SubjectWithYear("3", "Mathematics", AppUtils.listOf( new SubjectWithYear[]{
                            new SubjectWithYear("1", "2012", null, 4, null),
                            new SubjectWithYear("2", "2016", null, 4, null)
                    })),
                    new SubjectWithYear("4", "English", AppUtils.listOfOne( new SubjectWithYear("1", "2012", null, 4, null))),
                    new SubjectWithYear("5", "Geography", AppUtils.listOfOne( new SubjectWithYear("1", "2012", null, 4, null)))
            });

    /**
     * Five study entries named after the subjects, each with two empty strings and 0L.
     */
    public static final List studies =
            AppUtils.listOf(new Study[]{
                    new Study("1", "Biology", "", "", 0L),
                    new Study("2", "History", "", "", 0L),
                    new Study("3", "Mathematics", "", "", 0L),
                    new Study("4", "English", "", "", 0L),
                    new Study("5", "Geography", "", "", 0L)
            });

    /**
     * Five file-like study entries; ids are distinct but two share the name Home work.docx, so the
     * name alone cannot identify an entry.
     */
    public static final List studyFiles =
            AppUtils.listOf(new Study[]{
                    new Study("1", "Chapter one.pdf", "", "", 0L),
                    new Study("2", "Home work.docx", "", "", 0L),
                    new Study("3", "Chapter nine summary.ppt", "", "", 0L),
                    new Study("4", "Chapter five.pdf", "", "", 0L),
                    new Study("5", "Home work.docx", "", "", 0L)
            });

    /**
     * Five exam rows with subject, year string, double score and attempt label; Maths Social
     * appears twice with different years and attempts.
     */
    public static final List exams =
            AppUtils.listOf(new Exam[]{
                    new Exam("1", "Biology", "2012", 90.0d, "Attempt 1"),
                    new Exam("2", "History", "2013", 78.5d, "Attempt 1"),
                    new Exam("3", "Maths Social", "2015", 99.4d, "Attempt 1"),
                    new Exam("4", "English", "2013", 85.4d, "Attempt 1"),
                    new Exam("5", "Maths Social", "2012", 91.8d, "Attempt 2")
            });

    /**
     * Five quiz rows with subject, double score and attempt label; English appears as Attempt 1
     * and Attempt 2 under different ids.
     */
    public static final List quizList =
            AppUtils.listOf(new QuizList[]{
                    new QuizList("1", "Biology", 90.0d, "Attempt 1"),
                    new QuizList("2", "English", 45.5d, "Attempt 1"),
                    new QuizList("3", "Maths Social", 99.4d, "Attempt 1"),
                    new QuizList("4", "English", 85.4d, "Attempt 2"),
                    new QuizList("5", "Chemistry", 38.8d, "Attempt 1")
            });

    static {
        ResultFactory.success(new SingleResponse(false, "Success", 201, ""));
    }

    /**
     * Four notifications, each with id, message text and a free-text third field holding either a
     * word or a date string, so that field is plain text rather than a parsed date. The first
     * message marks its opening word with an HTML b tag, which shows as bold only where the text
     * is rendered as HTML.
     */
    public static final List notifications =
            AppUtils.listOf( new Notifications[]{
                    new Notifications("1", "<b>LearnHub</b> waxa uu kaa codsanayaa inad soo bixiso lacagtii bisha, Mahadsenid macmiil", "today"),
                    new Notifications("2", "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged. It was popularised in the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, and more recently with desktop publishing software like Aldus PageMaker including versions of Lorem Ipsum.", "02-04-2022"),
                    new Notifications("3", "Your plan was expired, Please activate to be able to use the App, Thanks", "02-04-2022"),
                    new Notifications("4", "Maanta Appka waanu ka shaqaynaynaa Markaa sidaa ula soco Ardey, Mahadsenid", "02-04-2022")
            });


    /**
     * Four winner rows with id, name, image address, double score and rank string; two rows share
     * the score 93.4 but hold ranks 3 and 1270, so rank is stored separately from score order.
     */
    public static final List competitionWinners =
            AppUtils.listOf( new CompetitionWinners[]{
                    new CompetitionWinners("1", "Jordan Vale", "https://randomuser.me/api/portraits/men/91.jpg", 99.4d, "1"),
                    new CompetitionWinners("2", "Casey Moor", "https://randomuser.me/api/portraits/men/90.jpg", 97.8d, "2"),
                    new CompetitionWinners("3", "Riley Shaw", "https://randomuser.me/api/portraits/men/95.jpg", 93.4d, "3"),
                    new CompetitionWinners("4", "Morgan Fenn", "https://randomuser.me/api/portraits/men/96.jpg", 93.4d, "1270")
            });

    /**
     * Response with three false flags, a message string and null as its last argument.
     */
    public static final CompetitionResponse competitionResponse =
            new CompetitionResponse(false, "sucess", false, false, null);
}

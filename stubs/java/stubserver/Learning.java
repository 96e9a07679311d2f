// Part of the replacement for the app's server (see StubServer): suggestions, quizzes, exams, the results built from
// them (lists, details, dashboard), the competition, study files and chat. The caller (StubServer) holds its lock
// around every call.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import stubserver.Accounts.User;
import stubserver.StubServer.Json;
import stubserver.StubServer.Req;

final class Learning {
    private final Seed seed;
    private final Random random = new Random();
    /** Every graded quiz and exam, oldest first. */
    private final List<Attempt> attempts = new ArrayList<>();
    /** "userId|subjectId" -> the questions new-quiz handed out and save-quiz grades. */
    private final Map<String, List<Seed.Question>> handedOut = new HashMap<>();
    /** The running or last competition round; submissions in the order they came. */
    private boolean competitionOpen;
    private final Map<User, Attempt> submissions = new LinkedHashMap<>();

    /** One graded quiz, exam or competition entry. chosen maps question id to option, or null. */
    private static final class Attempt {
        String id, kind, year;
        int number, correct;
        double score;
        User user;
        Seed.Subject subject;
        List<Seed.Question> questions;
        Map<String, Integer> chosen;
    }

    Learning(Seed seed) {
        this.seed = seed;
    }

    // ---- suggestions ----

    /** Read both as Subject and as Suggestion: number is the subject's question count. */
    Object subjects(Req req) {
        List<Object> list = new ArrayList<>();
        for (Seed.Subject s : seed.subjects) {
            list.add(Json.obj("id", s.id, "name", s.name, "image", s.image, "isfree", s.isfree,
                    "number", String.valueOf(seed.questions(s.id, null).size())));
        }
        return Json.list("", list);
    }

    /** subject_id (ExamYear) or subject (Suggestion); items carry the fields of both. */
    Object examYears(Req req) {
        Seed.Subject subject = subject(req.field("subject_id") != null ? req.field("subject_id") : req.field("subject"));
        List<Object> list = new ArrayList<>();
        for (String year : seed.years(subject.id)) {
            list.add(Json.obj("id", subject.id + "-" + year, "name", year,
                    "number", String.valueOf(seed.questions(subject.id, year).size()),
                    "subjectName", subject.name, "subjectId", subject.id, "isDownloaded", false));
        }
        return Json.list("", list);
    }

    Object grades(Req req) {
        return Json.list("", seed.grades);
    }

    // ---- quizzes ----

    /**
     * numberOfQuestions may read "20" or "20 questions"; fewer are given when fewer exist. Questions
     * with a reading passage are left out (the quiz screen shows a passage row without options).
     */
    Object newQuiz(Req req) {
        Seed.Subject subject = subject(req.required("subject"));
        String count = req.required("numberOfQuestions").replaceAll("^\\D*(\\d+).*$", "$1");
        int wanted = count.matches("\\d{1,4}") ? Integer.parseInt(count) : 0;
        if (wanted <= 0) {
            throw new Json.LogicalError("Ask for at least one question");
        }
        List<Seed.Question> pool = seed.questions(subject.id, null);
        // A quiz is answered question by question: reading passages belong to the exams.
        pool.removeIf(q -> q.passage != null);
        Collections.shuffle(pool, random);
        List<Seed.Question> picked = new ArrayList<>(pool.subList(0, Math.min(wanted, pool.size())));
        handedOut.put(req.user.id + "|" + subject.id, picked);
        return quizReply(picked, count(req.user, "quiz", subject, null) + 1);
    }

    /**
     * A JSON array is a competition upload (saveQuizResult); an object is a quiz (saveQuiz):
     * {subject, numberOfQuestions, results: [{question, answer: "option<id>"}]}.
     */
    Object saveQuiz(Req req) {
        JsonArray array = req.array();
        if (array != null) {
            return submitCompetition(req.user, array);
        }
        Seed.Subject subject = subject(req.required("subject"));
        JsonArray results = results(req.json().getAsJsonObject().get("results"));
        // Questions that new-quiz handed out are all counted, answered or not; without them only
        // the answered questions of the subject are.
        List<Seed.Question> questions = handedOut.remove(req.user.id + "|" + subject.id);
        if (questions == null) {
            questions = new ArrayList<>();
            for (JsonElement r : results) {
                Seed.Question q = seed.question(text(r, "question"));
                if (q != null && q.subject.equals(subject.id) && !questions.contains(q)) {
                    questions.add(q);
                }
            }
        }
        if (questions.isEmpty()) {
            throw new Json.LogicalError("There is no quiz to grade");
        }
        Attempt attempt = grade(req.user, "quiz", subject, null, questions, results);
        req.user.quizCount++;
        return Json.object("Your quiz was saved", summary(attempt));
    }

    // ---- exams ----

    Object newExam(Req req) {
        Seed.Subject subject = subject(req.required("subject"));
        String year = req.required("year");
        return quizReply(examQuestions(req.user, subject, year), count(req.user, "exam", subject, year) + 1);
    }

    /** {subject, year, attempt, results}: graded against every question of that year. */
    Object saveExam(Req req) {
        Seed.Subject subject = subject(req.required("subject"));
        String year = req.required("year");
        List<Seed.Question> questions = examQuestions(req.user, subject, year);
        Attempt attempt = grade(req.user, "exam", subject, year, questions,
                results(req.json().getAsJsonObject().get("results")));
        return Json.object("Your exam was saved", summary(attempt));
    }

    /** {subject_id, year}: the year's questions with their answers, for offline use. */
    Object downloadExam(Req req) {
        Seed.Subject subject = subject(req.required("subject_id"));
        List<Object> data = new ArrayList<>();
        for (Seed.Question q : examQuestions(req.user, subject, req.required("year"))) {
            data.add(quiz(q));
        }
        return Json.list("", data);
    }

    private List<Seed.Question> examQuestions(User user, Seed.Subject subject, String year) {
        if (!subject.isfree && !user.subscribed) {
            throw new Json.LogicalError("Subscribe to open the exams of " + subject.name);
        }
        List<Seed.Question> questions = seed.questions(subject.id, year);
        if (questions.isEmpty()) {
            throw new Json.LogicalError("There is no " + subject.name + " exam for " + year);
        }
        return questions;
    }

    // ---- results ----

    /** Pages of the user's quizzes (QuizList) or, by subject_id, exams (Exam); newest first. */
    Object listAttempts(Req req, boolean exams) {
        String subjectId = exams && req.field("subject_id") != null ? subject(req.field("subject_id")).id : null;
        List<Object> rows = new ArrayList<>();
        for (int i = attempts.size() - 1; i >= 0; i--) {
            Attempt a = attempts.get(i);
            if (a.user == req.user && a.kind.equals(exams ? "exam" : "quiz")
                    && (subjectId == null || a.subject.id.equals(subjectId))) {
                Map<String, Object> row = Json.obj("id", a.id, "name", a.subject.name);
                if (exams) {
                    row.put("year", a.year);
                }
                row.put("score", a.score);
                row.put("attempt", String.valueOf(a.number));
                rows.add(row);
            }
        }
        return Json.list("", Json.page(req, rows));
    }

    /** QuizDetailResponse of one of the user's attempts: field "quiz" or "exam" holds its id. */
    Object detail(Req req, String kind) {
        String id = req.required(kind);
        for (Attempt a : attempts) {
            if (a.id.equals(id) && a.user == req.user && a.kind.equals(kind)) {
                List<Object> questions = new ArrayList<>();
                for (Seed.Question q : a.questions) {
                    Integer chosen = a.chosen.get(q.id);
                    questions.add(Json.obj("question", q.text,
                            "selected_answer", chosen == null ? null : q.options.get(chosen - 1),
                            "correct_answer", q.options.get(q.answer - 1),
                            "isCorrect", chosen != null && chosen == q.answer,
                            "passage", q.passage));
                }
                return Json.obj("isError", false, "message", "", "summary", summary(a), "questions", questions);
            }
        }
        throw new Json.LogicalError("No such " + kind);
    }

    /** Computed from the user's graded quizzes and exams; scores are percentages. */
    Object dashboard(Req req) {
        Map<Seed.Subject, double[]> bySubject = new LinkedHashMap<>();
        double total = 0;
        int count = 0;
        for (Attempt a : attempts) {
            if (a.user == req.user && !a.kind.equals("competition")) {
                double[] sum = bySubject.computeIfAbsent(a.subject, s -> new double[2]);
                sum[0]++;
                sum[1] += a.score;
                total += a.score;
                count++;
            }
        }
        List<Object> subjects = new ArrayList<>();
        for (Map.Entry<Seed.Subject, double[]> e : bySubject.entrySet()) {
            subjects.add(Json.obj("id", e.getKey().id, "subject", e.getKey().name,
                    "quizzes", (int) e.getValue()[0], "score", round(e.getValue()[1] / e.getValue()[0])));
        }
        return Json.object("", Json.obj("id", 1, "completed_quizzes", count,
                "average_score", count == 0 ? 0.0 : round(total / count), "subjects", subjects));
    }

    // ---- competition ----

    void openCompetition() {
        competitionOpen = true;
        submissions.clear();
    }

    void closeCompetition() {
        competitionOpen = false;
    }

    /**
     * Read as CompetitionResponse and as ApiResponseObject<Competition>. The questions come only
     * while a round is open and the user has not yet submitted; isError says when they do not.
     */
    Object competition(Req req) {
        Seed.Competition c = seed.competition;
        boolean completed = submissions.containsKey(req.user);
        boolean playable = competitionOpen && !completed;
        List<Object> questions = new ArrayList<>();
        for (String id : playable ? c.questions : Collections.<String>emptyList()) {
            Seed.Question q = seed.question(id);
            questions.add(Json.obj("questionId", q.id, "questionText", q.text, "questionImage", "",
                    "subject", seed.subject(q.subject).name, "options", options(q, false), "checkedId", -1));
        }
        String message = playable ? "" : competitionOpen ? "You have already taken part" : "No competition is running";
        return Json.obj("isError", !playable, "message", message,
                "isAvailable", competitionOpen, "isCompleted", completed,
                "winners", competitionOpen ? null : winners(req.user),
                "data", Json.obj("id", c.id, "duration", playable ? c.duration : 0L, "questions", questions));
    }

    Object competitionInfo(Req req) {
        Seed.Competition c = seed.competition;
        return Json.object("", Json.obj("info", c.info, "rules", c.rules, "image", c.image));
    }

    /** Once per user and round; answers are "option<id>", and "option-1" counts as unanswered. */
    private Object submitCompetition(User user, JsonArray results) {
        if (!competitionOpen) {
            return Json.error("The competition is closed");
        }
        if (submissions.containsKey(user)) {
            return Json.error("You have already taken part");
        }
        List<Seed.Question> questions = new ArrayList<>();
        for (String id : seed.competition.questions) {
            questions.add(seed.question(id));
        }
        Attempt a = grade(user, "competition", null, null, questions, results);
        submissions.put(user, a);
        return Json.single(false, "You answered " + a.correct + " of " + questions.size() + " correctly",
                a.correct + "/" + questions.size());
    }

    /**
     * Best score first; equal scores keep the order of submission. The app's winners card reads
     * the ranked winners and then the asking user's own entry (rank "-" when they did not take
     * part), so a round with fewer entries than winners has no card (null).
     */
    private List<Object> winners(User user) {
        List<Attempt> ranked = new ArrayList<>(submissions.values());
        ranked.sort((x, y) -> Double.compare(y.score, x.score));
        if (ranked.size() < seed.competition.winners) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < seed.competition.winners; i++) {
            list.add(winner(ranked.get(i).user, ranked.get(i).score, String.valueOf(i + 1)));
        }
        int own = -1;
        for (int i = 0; i < ranked.size(); i++) {
            own = ranked.get(i).user == user ? i : own;
        }
        list.add(winner(user, own < 0 ? 0.0 : ranked.get(own).score, own < 0 ? "-" : String.valueOf(own + 1)));
        return list;
    }

    private static Map<String, Object> winner(User u, double score, String rank) {
        return Json.obj("id", u.id, "name", u.name, "image", u.image == null ? "" : u.image,
                "score", score, "rank", rank);
    }

    // ---- study and chat ----

    /** Each file is served at sourceUrl() + "study/" + study_file. */
    Object study(Req req) {
        List<Object> list = new ArrayList<>();
        for (Seed.StudyFile f : seed.study) {
            java.io.File file = seed.dir.resolve("study").resolve(f.file).toFile();
            list.add(Json.obj("study", f.id, "subject", f.subject, "study_file", f.file,
                    "filename", f.filename, "size", file.length()));
        }
        return Json.list("", list);
    }

    /**
     * Not an AI: the reply comes from the last user prompt of the list. A prompt sharing at least
     * two words with a seed question gets that question's answer; any other gets the subjects.
     */
    Object chat(Req req) {
        String prompt = null;
        JsonArray prompts = req.array();
        for (JsonElement p : prompts != null ? prompts : new JsonArray()) {
            if (p.isJsonObject() && "user".equals(text(p, "role"))) {
                prompt = text(p, "content");
            }
        }
        if (prompt == null || prompt.trim().isEmpty()) {
            return Json.error("Ask a question first");
        }
        Seed.Question best = null;
        int bestShared = 1;
        List<String> asked = words(prompt);
        for (Seed.Question q : seed.questions) {
            List<String> shared = words(q.text);
            shared.retainAll(asked);
            if (shared.size() > bestShared) {
                best = q;
                bestShared = shared.size();
            }
        }
        if (best != null) {
            return Json.single(false, "", "\"" + best.text + "\": the answer is " + best.options.get(best.answer - 1)
                    + " (" + seed.subject(best.subject).name + ", " + best.year + ").");
        }
        List<String> names = new ArrayList<>();
        for (Seed.Subject s : seed.subjects) {
            names.add(s.name);
        }
        return Json.single(false, "", "You asked: \"" + prompt.trim() + "\". I can answer questions about "
                + String.join(", ", names) + ".");
    }

    // ---- helpers ----

    private Seed.Subject subject(String idOrName) {
        Seed.Subject subject = idOrName == null ? null : seed.subject(idOrName.trim());
        if (subject == null) {
            throw new Json.LogicalError("Unknown subject " + idOrName);
        }
        return subject;
    }

    /** Grades and stores an attempt; answers to questions outside the list are ignored. */
    private Attempt grade(User user, String kind, Seed.Subject subject, String year,
                          List<Seed.Question> questions, JsonArray results) {
        Attempt a = new Attempt();
        a.id = String.valueOf(attempts.size() + 1);
        a.kind = kind;
        a.user = user;
        a.subject = subject;
        a.year = year;
        a.questions = questions;
        a.number = count(user, kind, subject, year) + 1;
        a.chosen = new HashMap<>();
        for (JsonElement r : results) {
            String answer = text(r, "answer");
            String digits = answer == null ? "" : answer.replaceFirst("^option", "").trim();
            if (digits.matches("\\d{1,3}")) {
                a.chosen.put(text(r, "question"), Integer.parseInt(digits));
            }
        }
        for (Seed.Question q : questions) {
            Integer chosen = a.chosen.get(q.id);
            if (chosen != null && (chosen < 1 || chosen > q.options.size())) {
                a.chosen.remove(q.id);
            } else if (chosen != null && chosen == q.answer) {
                a.correct++;
            }
        }
        a.score = round(100.0 * a.correct / questions.size());
        attempts.add(a);
        return a;
    }

    private int count(User user, String kind, Seed.Subject subject, String year) {
        int n = 0;
        for (Attempt a : attempts) {
            n += a.user == user && a.kind.equals(kind) && a.subject == subject
                    && (year == null || year.equals(a.year)) ? 1 : 0;
        }
        return n;
    }

    private Map<String, Object> summary(Attempt a) {
        String comment = a.score >= 90 ? "Excellent" : a.score >= 70 ? "Very good"
                : a.score >= 50 ? "Good" : "Keep practicing";
        return Json.obj("id", a.id, "name", a.subject == null ? "Competition" : a.subject.name,
                "numberOfQuestions", a.questions.size(), "score", a.score,
                "score_comment", comment, "correct_answers", a.correct);
    }

    private Map<String, Object> quizReply(List<Seed.Question> questions, int attempt) {
        List<Object> data = new ArrayList<>();
        for (Seed.Question q : questions) {
            data.add(quiz(q));
        }
        return Json.obj("isError", false, "message", "", "attempt", attempt, "data", data);
    }

    /** Quiz: answer is the id of the right option (the app marks wrong picks with it). */
    private static Map<String, Object> quiz(Seed.Question q) {
        return Json.obj("question_id", q.id, "question_text", q.text, "answer", q.answer,
                "options", options(q, true), "passage", q.passage, "checkedId", -1);
    }

    /** QuizOptions with ids from 1; isCorrect only when the answer may be shown. */
    private static List<Object> options(Seed.Question q, boolean showAnswer) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < q.options.size(); i++) {
            options.add(Json.obj("id", i + 1, "value", q.options.get(i), "isCorrect", showAnswer && i + 1 == q.answer));
        }
        return options;
    }

    private static JsonArray results(JsonElement element) {
        if (element == null || !element.isJsonArray()) {
            throw new Json.LogicalError("Missing results");
        }
        return element.getAsJsonArray();
    }

    private static String text(JsonElement element, String name) {
        JsonElement value = element.isJsonObject() ? ((JsonObject) element).get(name) : null;
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** Lower-case words longer than three letters. */
    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (w.length() > 3 && !words.contains(w)) {
                words.add(w);
            }
        }
        return words;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}

// Part of the replacement for the app's server (see StubServer): its seed content, read once from
// stubs/seed/seed.json. Field names are those of the JSON file. Files named by the seed (study PDFs, the how-to-use
// video) live beside it.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

final class Seed {
    List<Subject> subjects;
    List<Grade> grades;
    List<Question> questions;
    Competition competition;
    List<StudyFile> study;
    List<Note> notifications;
    Notice notice;
    String telegram;
    int latestVersion;
    Pricing pricing;
    List<Method> paymentMethods;

    /** Directory holding seed.json, the root of the files served under sourceUrl(). */
    transient Path dir;

    static final class Subject {
        String id, name, image;
        boolean isfree;
    }

    static final class Grade {
        String id, name, number;
    }

    /** options are numbered from 1 in the answers, so answer 2 is the second option. */
    static final class Question {
        String id, subject, year, text, passage;
        List<String> options;
        int answer;
    }

    static final class Competition {
        String id, info, rules, image;
        long duration;
        int winners;
        List<String> questions;
    }

    static final class StudyFile {
        String id, subject, file, filename;
    }

    static final class Note {
        String id, body, date;
    }

    static final class Notice {
        String id, text, url, type;
        boolean hasMore, dissmisable, isDismissed;
    }

    static final class Pricing {
        String plan, price, description;
    }

    static final class Method {
        String id, name, image, accountName, accountNumber;
        List<String> exams;
    }

    /**
     * The system property stubserver.seed names the file; otherwise stubs/seed/seed.json is
     * looked for in the working directory and its parents.
     */
    static Seed load() {
        String setting = System.getProperty("stubserver.seed");
        Path file = setting != null ? Paths.get(setting) : null;
        for (Path d = Paths.get("").toAbsolutePath(); file == null && d != null; d = d.getParent()) {
            Path candidate = d.resolve("stubs/seed/seed.json");
            if (Files.isRegularFile(candidate)) {
                file = candidate;
            }
        }
        if (file == null || !Files.isRegularFile(file)) {
            throw new IllegalStateException("seed.json not found; set -Dstubserver.seed=<path>");
        }
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(reader, Seed.class);
            seed.dir = file.toAbsolutePath().getParent();
            return seed;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    Subject subject(String idOrName) {
        for (Subject s : subjects) {
            if (s.id.equals(idOrName) || s.name.equalsIgnoreCase(String.valueOf(idOrName))) {
                return s;
            }
        }
        return null;
    }

    Question question(String id) {
        for (Question q : questions) {
            if (q.id.equals(id)) {
                return q;
            }
        }
        return null;
    }

    /** A null year matches every year of the subject. */
    List<Question> questions(String subjectId, String year) {
        List<Question> list = new ArrayList<>();
        for (Question q : questions) {
            if (q.subject.equals(subjectId) && (year == null || q.year.equals(year))) {
                list.add(q);
            }
        }
        return list;
    }

    /** The exam years of a subject, in the order they first appear. */
    List<String> years(String subjectId) {
        List<String> years = new ArrayList<>();
        for (Question q : questions(subjectId, null)) {
            if (!years.contains(q.year)) {
                years.add(q.year);
            }
        }
        return years;
    }
}

/*
 * A predicate that matches QuizResult entries asking the same question as the stored result; every
 * kind compares only the question field.
 */
package app.competition.support

import com.dortetra.android.data.local.model.QuizResult

internal class QuestionMatcher(
    private val result: QuizResult,
    private val kind: Int
) : (QuizResult) -> Boolean {
    override fun invoke(p1: QuizResult): Boolean = when (kind) {
        0 -> p1.question == result.question
        1 -> p1.question == result.question
        else -> p1.question == result.question
    }
}

/*
 * Shows a help screen made of a toolbar and an expandable list of question-and-answer items.
 * onCreateView inflates the layout and binds the toolbar and list views, then calls setupToolbar
 * and setupList. Both of those need the lateinit views assigned first. setupList rebuilds the
 * shared items list from two string-array sections plus a contact section, then wraps the list in
 * a HelpAdapter with a footer. onResume logs a page view each time the fragment resumes.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ExpandableListView

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.fennenex.ouvirmusica.Activities.ContactActivity
import com.fennenex.ouvirmusica.CustomViews.DefaultFooterView
import com.fennenex.ouvirmusica.R

class HelpFragment : BaseFragment() {

    lateinit var listView: ExpandableListView

    lateinit var adapter: HelpAdapter

    lateinit var toolbarView: Toolbar

    val items: ArrayList<HelpItem> = arrayListOf()

    fun setupList() {
        val activity = requireActivity()

        // Clearing first keeps items from doubling when the view is created again, since items
        // lives as long as the fragment rather than the view.
        items.clear()

        addQuestionSection(R.string.general_information_header,
                R.array.general_information_questions,
                R.array.general_information_answers)

        addQuestionSection(R.string.issues_in_app_header,
                R.array.issues_in_app_questions,
                R.array.issues_in_app_answers)

        addOtherSubjectSection()

        adapter = HelpAdapter(activity, items)

        val footerView = DefaultFooterView(activity).apply {
            layoutParams = AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        listView.addFooterView(footerView)
        listView.setAdapter(adapter)
    }

    fun addQuestionSection(@StringRes headerId: Int, @ArrayRes questionsId: Int, @ArrayRes answersId: Int) {
        val activity = requireActivity()

        val header = activity.resources.getString(headerId)
        val answers = activity.resources.getStringArray(answersId)
        val questions = activity.resources.getStringArray(questionsId)

        // Questions and answers are paired by index, so each answers array must be at least as
        // long as its questions array, or answers[i] throws. Every item in a section carries the
        // same header.
        for (i in questions.indices) {
            items.add(HelpItem(header, questions[i], answers[i]))
        }
    }

    fun addOtherSubjectSection() {
        val header = getString(R.string.other_subject_header)
        val question = getString(R.string.other_subject_question)
        val answer = getString(R.string.other_subject_answer)
        val buttonText = getString(R.string.contact_us)
        // The activity is looked up at click time, so the contact screen opens from whatever
        // activity hosts the fragment at that moment.
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(requireActivity(), ContactActivity::class.java))
            }
        }

        items.add(HelpItem(header, question, answer, buttonText, onClickListener))
    }

    fun setupToolbar() {
        // The cast throws if the host is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity

        activity.setSupportActionBar(toolbarView)

        // The title settings apply only when setSupportActionBar leaves an action bar to
        // configure.
        activity.supportActionBar?.let {
            val title = getString(R.string.bar_title_help)
            it.setDisplayUseLogoEnabled(false)
            it.setDisplayShowTitleEnabled(true)
            it.title = title
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With attachToRoot false, the caller adds the returned view to container.
        val view = inflater.inflate(R.layout.fragment_help, container,false) as ViewGroup

        toolbarView = view.findViewById(R.id.toolbar)
        listView = view.findViewById(R.id.list)

        setupToolbar()

        setupList()

        return view
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackPageView(requireContext(), AnalyticsTracker.ScreenName.HELP_FRAGMENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return "HelpFragment"
    }
}

/*
 * Opens each screen from its home tile and drives it as a user would. It covers quiz answers and
 * the rating dialog, listening, word arranging, the pronunciation list and recorder, category and
 * favourite lists, search, and the language choice. Audio is faked with ShadowMediaPlayer, and the
 * database is the one installed on start.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.turkishphrases.learnturkishforfree.R;
import com.turkishphrases.learnturkishforfree.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ScreensTest extends LaunchedApp {

    Button answer(QuizActivity quiz, boolean right) {
        // Loops without bound until it finds a button whose label matches the question's
        // translation exactly when right is asked; callers rely on such a button existing.
        for (int i = 0; ; i++) {
            Button button = (Button) quiz.answers.getChildAt(i);
            if (button.getText().equals(quiz.question.translation) == right) {
                return button;
            }
        }
    }

    String text(TextView view) {
        return view.getText().toString();
    }

    void registerAudio() {
        // Registers a 500 ms clip with no preparation delay for the raw resource's URI, so
        // MediaPlayer.create can load and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.turkishphrases.learnturkishforfree/"
                + R.raw.phrase_audio), new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void quizSaysRightOrWrongAndMovesOn() {
        QuizActivity quiz = open(90, QuizActivity.class);
        // The home screen must request the entry animation when it opens a screen.
        assertEquals(R.anim.trans_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(quiz.question.text, text(quiz.questionText));
        answer(quiz, true).performClick();
        // The formatted result strings begin with Right or Wrong.
        assertTrue(text(quiz.resultText).startsWith("Right"));
        answer(quiz, false).performClick();
        assertTrue(text(quiz.resultText).startsWith("Wrong"));
        // One count per answer, right or wrong.
        assertEquals(2, quiz.rateCounter);
    }

    @Test
    public void ratingDialogOpensTheStoreOrToastsOrContinues() {
        QuizActivity quiz = open(90, QuizActivity.class);
        for (int i = 0; i < 3; i++) {
            // Round 0 can resolve the store, round 1 can't, and round 2 uses the later button.
            shadowOf(quiz.getApplication()).checkActivities(i == 1);
            // One below the threshold, so the next answer raises the dialog.
            quiz.rateCounter = QuizActivity.RATE_THRESHOLD - 1;
            answer(quiz, true).performClick();
            // Cleared so the assertion below proves the dialog button led to a new question.
            quiz.question = null;
            ShadowAlertDialog.getLatestAlertDialog().getButton(i < 2 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(quiz.question);
            // Only the later button leaves the counter at the threshold; both positive rounds
            // expect 0.
            assertEquals(i == 2 ? QuizActivity.RATE_THRESHOLD : 0, quiz.rateCounter);
            Intent store = shadowOf(quiz).getNextStartedActivity();
            // Only round 0 started the store details page.
            assertEquals(i == 0, store != null && store.getDataString().equals("market://details?id=" + quiz.getPackageName()));
        }
        // The store missing in round 1 produced the toast.
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listenPlaysTheQuestionInsteadOfShowingIt() {
        registerAudio();
        ListenActivity listen = open(91, ListenActivity.class);
        // The audio starts as soon as the screen opens, without pressing play.
        assertTrue(listen.player.isPlaying());
        assertEquals(listen.getString(R.string.txt_listen_question), text(listen.questionText));
    }

    @Test
    public void arrangeBuildsTheSentenceFromTheTappedWords() {
        ArrangeActivity arrange = open(199, ArrangeActivity.class);
        // Round 0 taps the words in order and round 1 in reverse, each round on the next phrase of
        // the shuffled list.
        for (int reversed = 0; reversed < 2; reversed++) {
            // index moves to 1 after the first phrase, so phrases.get(reversed) is the phrase on
            // screen.
            Phrase phrase = arrange.phrases.get(reversed);
            assertEquals(phrase.translation, text(arrange.translationText));
            ArrayList<String> words = new ArrayList<>(Arrays.asList(phrase.text.split(" ")));
            if (reversed == 1) {
                Collections.reverse(words);
            }
            for (String word : words) {
                // Scans from the last button and taps only the first match, one tap per word.
                for (int j = arrange.words.getChildCount() - 1; j >= 0; j--) {
                    if (((Button) arrange.words.getChildAt(j)).getText().equals(word)) {
                        arrange.words.getChildAt(j).performClick();
                        break;
                    }
                }
            }
            // Reverse order must be judged wrong, which assumes the second phrase has at least two
            // distinct words.
            assertTrue(text(arrange.resultText).startsWith(reversed == 0 ? "Right" : "Wrong"));
        }
    }

    @Test
    public void pronunciationListsThePhrasesAndOpensTheRecorderForOne() {
        TalkActivity talk = open(200, TalkActivity.class);
        ListView list = talk.findViewById(R.id.lvList);
        // The installed data holds 10 phrases.
        assertEquals(10, list.getCount());
        shadowOf(list).performItemClick(2);
        Intent intent = shadowOf(talk).getNextStartedActivity();
        assertOpens(RecoderActivity.class, intent);
        // The intent carries the tapped phrase's database id.
        assertEquals(talk.phrases.get(2).id, intent.getIntExtra("ID_PHRASE", 0));
    }

    @Test
    public void recorderPlaysListensAndCloses() {
        registerAudio();
        TalkActivity talk = open(200, TalkActivity.class);
        shadowOf((ListView) talk.findViewById(R.id.lvList)).performItemClick(2);
        // Builds the recorder from the intent that the list click started.
        RecoderActivity recorder = Robolectric.buildActivity(RecoderActivity.class, shadowOf(talk).getNextStartedActivity()).setup().get();
        assertEquals("Benim adım Ali.", recorder.phraseText);

        // The first tap plays the clip and switches both icons to their active images.
        recorder.volumeButton.performClick();
        assertTrue(recorder.player.isPlaying());
        assertEquals(R.drawable.ic_action_volume_up2, shadowOf(recorder.volumeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_play_footer, shadowOf(recorder.playIcon.getDrawable()).getCreatedFromResId());
        // One second outlasts the 500 ms clip, so the volume icon must be back to normal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.ic_action_volume_up, shadowOf(recorder.volumeIcon.getDrawable()).getCreatedFromResId());
        recorder.volumeButton.performClick();
        // After a second tap, stopPlaying must leave no player.
        recorder.stopPlaying();
        assertNull(recorder.player);

        // The mic must start recognition in Turkish with the phrase as prompt, under the request
        // code that onActivityResult checks.
        recorder.findViewById(R.id.btnMic).performClick();
        ShadowActivity.IntentForResult speech = shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        assertEquals("tr", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("Speak: Benim adım Ali.", speech.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        assertEquals(116, speech.requestCode);
        // Each result holds a non-matching alternative and the spoken line; only the full sentence
        // matches once case and the period are normalized away.
        for (String said : new String[]{"benim adım ali", "benim adım"}) {
            shadowOf(recorder).receiveResult(speech.intent, RecoderActivity.RESULT_OK, new Intent()
                    .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("merhaba", said))));
            assertEquals(recorder.getString(said.endsWith("ali") ? R.string.txt_speech_match : R.string.txt_speech_no_match), text(recorder.resultText));
        }
        // With no recognizer resolvable, the mic must toast instead.
        shadowOf(recorder.getApplication()).checkActivities(true);
        recorder.findViewById(R.id.btnMic).performClick();
        assertEquals("Unable to find speech recognition", ShadowToast.getTextOfLatestToast());
        // The close button finishes the screen.
        recorder.findViewById(R.id.btnClose).performClick();
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void categoryPhrasesAndFavouritesByLongPress() {
        ViActivity category = open(1, ViActivity.class);
        // The title comes from the tile's name extra.
        assertEquals("Greetings", category.getTitle().toString());
        ListView list = category.findViewById(R.id.lvList);
        assertEquals(4, list.getCount());
        assertEquals("İyi sabahlar\nGood morning", list.getItemAtPosition(0));
        // A long press on the first phrase marks it as a favourite.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Opening the favourites tile shows just that phrase.
        list = open(98, ViActivity.class).findViewById(R.id.lvList);
        assertEquals(1, list.getCount());
        // A long press there removes the favourite, and the reload empties the list at once.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(0, list.getCount());
    }

    @Test
    public void searchFiltersAllPhrasesByTheirText() {
        ViActivity search = open(99, ViActivity.class);
        ListView list = search.findViewById(R.id.lvList);
        assertTrue(search.searchText.isShown());
        // An upper-case query still finds 3 phrases, since both sides are lower-cased.
        search.searchText.setText("LÜTFEN");
        assertEquals(3, list.getCount());
    }

    @Test
    public void chosenLanguageRebuildsTheHomeGrid() {
        ChooseLanguageActivity settings = open(198, ChooseLanguageActivity.class);
        ListView list = settings.findViewById(R.id.lvList);
        // Position 1 is the second language column.
        assertEquals("Deutsch", list.getItemAtPosition(1));
        shadowOf(list).performItemClick(1);
        assertTrue(settings.isFinishing());
        // The started intent restarts MainActivity; building it shows the grid in the chosen
        // language.
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Hallo und Tschüss", home.adapter.items.get(5).description);
        // getPhrases also reads the newly chosen column.
        assertEquals("Guten Morgen", new DatabaseAccess(activity).getPhrases("_id = 1").get(0).translation);
    }
}

package letest.ncertbooks.history;

import letest.ncertbooks.activity.TitleActivity;

public class HistoryActivity extends TitleActivity {
}

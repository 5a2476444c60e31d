package letest.ncertbooks.activity;

public class NotificationActivity extends TitleActivity {
}

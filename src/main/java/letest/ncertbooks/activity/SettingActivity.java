package letest.ncertbooks.activity;

public class SettingActivity extends TitleActivity {
}

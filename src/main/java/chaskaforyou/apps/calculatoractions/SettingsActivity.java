package chaskaforyou.apps.calculatoractions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.calculator.handlers.SettingsClickListener;
import app.core.MultiTaskRunner;
import app.model.SettingsItem;
import app.ui.list.ItemAdapter;

import java.util.ArrayList;

/** Settings: privacy, rate, clear, buy pro and legal entries, with close, website and contact in the header. */
public class SettingsActivity extends AppCompatActivity {
    public ItemAdapter settingsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.settings_close).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.settings_website).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.settings_contact).setOnClickListener(new SettingsClickListener(this, 2));
        settingsAdapter = new ItemAdapter(2);
        settingsAdapter.items = new ArrayList();
        settingsAdapter.activityRef = this;
        settingsAdapter.palette = ModulesActivity.palette(this);
        settingsAdapter.context = new MultiTaskRunner(this, 0);
        ((RecyclerView) findViewById(R.id.settings_list)).setAdapter(settingsAdapter);
        settingsAdapter.addItem(new SettingsItem(0, android.R.drawable.ic_menu_info_details, getString(R.string.main_privacy), getString(R.string.main_privacy_sub)));
        settingsAdapter.addItem(new SettingsItem(1, android.R.drawable.btn_star_big_on, getString(R.string.main_rate), getString(R.string.main_rate_sub)));
        settingsAdapter.addItem(new SettingsItem(2, android.R.drawable.ic_menu_delete, getString(R.string.main_clear), getString(R.string.main_clear_sub)));
        settingsAdapter.addItem(new SettingsItem(3, android.R.drawable.ic_menu_add, getString(R.string.go_pro_title), getString(R.string.main_pro_sub)));
        settingsAdapter.addItem(new SettingsItem(4, android.R.drawable.ic_menu_agenda, getString(R.string.main_legal), getString(R.string.main_legal_sub)));
    }
}

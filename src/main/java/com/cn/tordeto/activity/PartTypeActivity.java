/*
 * Lets the user pick one value for a calling screen and returns it through setResult. The "type"
 * intent extra sets the mode: a job category, a settlement method, a sex, a date range or a time
 * range. initView reads the extras and shows either the list layout or the two-field range layout.
 * List modes either fill a RecyclerView locally or fetch entries through ApiUtill, whose callback
 * installs one of the inner adapters; a tap marks one entry, writes it into a result Intent and
 * finishes. The two range modes share dataSta and dataEnd, which the picker dialogs fill and the
 * title bar menu validates before returning them.
 */
package com.cn.tordeto.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.DataBindViewHolder;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.OnlineTypeResponse;
import com.cn.tordeto.api.bean.response.PartTypeResponse;
import com.cn.tordeto.api.bean.response.PayTypeResponse;
import com.cn.tordeto.databinding.ActivityPartTypeBinding;
import com.cn.tordeto.databinding.OnlineItemTypeBinding;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 兼职类型
 */
@EnableDragToClose()
public class PartTypeActivity extends BaseActivity<ActivityPartTypeBinding> {
    /**
     * Set to this activity in onCreate before initView runs, and used by the adapters, layout
     * managers and picker dialogs.
     */
    private Context context;
    /**
     * Mode selector read from the intent, "1" to "5". MyTypeAdapter reads it again on a tap to
     * choose result code 2 or 3.
     */
    private String type = "";
    /**
     * Categories fetched by jobType. MyAdapter reads this list directly, so marks set here are
     * what it draws.
     */
    private List<PartTypeResponse.DataBean> moreList = new ArrayList<>();
    /**
     * Online groups fetched by typeOnline. Each group has its own value list, which is shown as a
     * nested grid.
     */
    private List<OnlineTypeResponse.DataBean> OnlineList = new ArrayList<>();
    /**
     * Used only in sex mode, where initView fills it with three local entries.
     */
    private List<PayTypeResponse.DataBean> types = new ArrayList<>();
    /**
     * The last date built by onDateSetListener, in the padded year-month-day form, before it is
     * copied into dataSta or dataEnd.
     */
    private String date = "";
    /**
     * Tells onDateSetListener which field to fill: true for start, false for end. The start and
     * end click handlers set it.
     */
    private boolean isSta = true;
    /**
     * True when the unlimited radio button is checked in date mode. The menu handler then returns
     * an empty date and ignores dataSta and dataEnd.
     */
    private boolean istypeDate = true;
    /**
     * Same role as istypeDate, but for time mode.
     */
    private boolean istypeTime = true;
    /**
     * Start and end values shared by date mode and time mode. Only one mode runs per activity
     * instance, so they never mix.
     */
    private String dataSta = "";
    private String dataEnd = "";
    /**
     * Incoming category id. It is used to pre-mark the matching entry in either category list.
     */
    private String category = "";//分类
    /**
     * Incoming settlement id, matched against fetched payment types in jobPay.
     */
    private String settlement_type = "";//结算方式
    private String sex = "";//性别
    /**
     * Incoming date range, either empty or "start,end".
     */
    private String stoptime = "";//日期
    private String time = "";//时间
    private String district = "";//区县
    private String map_x = "";
    private String map_y = "";
    private String map_cn = "";//区间
    private String typeJob = "";//兼职主类型
    private String unit = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with the Snake library, so the @EnableDragToClose drag gesture
        // works on this screen.
        Snake.host(this);
        // Inflates the layout into binding. This must happen before initView, which touches
        // binding in every branch.
        initBinding(R.layout.activity_part_type);
        context = this;
        // All mode setup happens in initView, which runs once per creation.
        initView();
    }

    @Override
    void initTile() {
        // Back finishes without calling setResult, so the caller gets the default canceled result
        // and no data.
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // Each branch below compares this extra with equals, so the caller must always supply it.
        type = getIntent().getStringExtra("type");
        // Mode 1, category selection: hides the range layout and shows the list with a hint line.
        if (type.equals("1")) {
            binding.layoutTime.setVisibility(View.GONE);
            binding.layoutType.setVisibility(View.VISIBLE);
            binding.titleDex.setVisibility(View.VISIBLE);
            category = getIntent().getStringExtra("category");
            typeJob = getIntent().getStringExtra("typeJob");//兼职类型
            // typeJob picks the data source. 508 and 497 both call jobType, which sends typeJob as
            // a request parameter, and differ only in their titles. 222 calls typeOnline. Any
            // other value leaves the list empty.
            if (typeJob.equals("508")) {
                binding.titleBar.title.setText("任务类型");
                binding.titleDex.setText("请选择任务类型");
                jobType();
            } else if (typeJob.equals("497")) {
                binding.titleBar.title.setText("兼职类型");
                binding.titleDex.setText("请选择兼职类型");
                jobType();
            } else if (typeJob.equals("222")) {
                binding.titleBar.title.setText("线上兼职类型");
                binding.titleDex.setText("请选择兼职类型");
                typeOnline();
            }


        } else if (type.equals("2")) {
            // Mode 2, settlement method: the list is filled by jobPay once the request answers.
            binding.layoutTime.setVisibility(View.GONE);
            binding.layoutType.setVisibility(View.VISIBLE);
            binding.titleBar.title.setText("结算方式");
            binding.titleDex.setVisibility(View.GONE);
            settlement_type = getIntent().getStringExtra("settlement_type");//结算方式
            jobPay();

        } else if (type.equals("3")) {
            binding.layoutTime.setVisibility(View.GONE);
            binding.layoutType.setVisibility(View.VISIBLE);
            binding.titleBar.title.setText("性别选择");
            binding.titleDex.setVisibility(View.GONE);
            sex = getIntent().getStringExtra("sex");//性别
            // Sex mode builds its choices locally with ids 0, 1 and 2, reusing the payment-type
            // bean so MyTypeAdapter can render them.
            PayTypeResponse.DataBean data = new PayTypeResponse.DataBean();
            data.setId(0);
            data.setName("不限");
            PayTypeResponse.DataBean data1 = new PayTypeResponse.DataBean();
            data1.setId(1);
            data1.setName("男");
            PayTypeResponse.DataBean data2 = new PayTypeResponse.DataBean();
            data2.setId(2);
            data2.setName("女");
            types.add(data);
            types.add(data1);
            types.add(data2);
            // A missing or empty sex extra becomes "0", so the unlimited entry is marked. For
            // example, an extra of "2" marks the third entry instead.
            if (TextUtils.isEmpty(sex)) {
                sex = "0";
            }
            for (int i = 0; i < types.size(); i++) {
                // Ids are compared as strings: id 1 becomes "1" through the + "" concatenation.
                if (sex.equals(types.get(i).getId() + "")) {
                    types.get(i).setChose(true);
                }
            }


            // A local list needs no request, so the adapter is installed right away.
            binding.partTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.partTypeRecycler.setAdapter(new MyTypeAdapter(types));
        } else if (type.equals("4")) {
            // Mode 4, date range: shows the two-field layout and a "完成" (done) menu in the title
            // bar.
            binding.layoutTime.setVisibility(View.VISIBLE);
            binding.layoutType.setVisibility(View.GONE);
            binding.titleBar.title.setText("日期选择");
            binding.titleBar.menu.setVisibility(View.VISIBLE);
            binding.titleBar.menu.setText("完成");

            // An empty value means unlimited. Otherwise it holds "start,end" in the form
            // onDateSetListener produces.
            stoptime = getIntent().getStringExtra("date");//日期
            if (TextUtils.isEmpty(stoptime)) {
                binding.typeOne.setChecked(true);
                istypeDate = true;
            } else {
                binding.typeTwo.setChecked(true);
                // Both halves are preloaded into dataSta and dataEnd, so tapping the menu without
                // picking again returns the same range.
                String[] strings = stoptime.split(",");
                dataSta = strings[0];
                dataEnd = strings[1];
                binding.chOne.setText(strings[0]);
                binding.chTwo.setText(strings[1]);
                istypeDate = false;
            }
            // Switching radio buttons only flips the flag. Previously picked dates stay in dataSta
            // and dataEnd but are ignored while unlimited is checked.
            binding.userGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.type_one:
                            istypeDate = true;
                            break;
                        case R.id.type_two:
                            istypeDate = false;
                            break;
                    }
                }
            });
            binding.titleBar.menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlimited returns an empty "date" with result code 4, the same code as a
                    // real range.
                    if (istypeDate) {
                        Intent intent = new Intent();
                        intent.putExtra("date", "");
                        setResult(4, intent);
                        finish();
                    } else {
                        // Start is checked before end, so only one hint shows at a time.
                        if (TextUtils.isEmpty(dataSta)) {
                            showTip("请选择开始日期");
                        } else if (TextUtils.isEmpty(dataEnd)) {
                            showTip("请选择结束日期");
                        } else {
                            // Plain string comparison orders these dates correctly because
                            // onDateSetListener pads month and day to two digits. With equal
                            // four-digit years, month "09" sorts before "10" only because of that
                            // leading zero.
                            if (dataSta.compareTo(dataEnd) > 0) {
                                showTip("开始日期不能大于结束日期");
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("date", dataSta + "," + dataEnd);
                                setResult(4, intent);
                                finish();
                            }
                        }

                    }
                }
            });


            // The dialog opens at today's date. isSta is set right after show(), before the user
            // can confirm a date, so the shared listener fills the right field.
            binding.layoutSta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);
                    new DatePickerDialog(PartTypeActivity.this, onDateSetListener, year, month, day).show();
                    isSta = true;
                }
            });

            // Same dialog and listener as the start field, with isSta set to false so the result
            // goes to the end field.
            binding.layoutEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);
                    new DatePickerDialog(PartTypeActivity.this, onDateSetListener, year, month, day).show();
                    isSta = false;
                }
            });

        } else if (type.equals("5")) {
            // Mode 5, time range: same layout and menu as date mode, with result code 5.
            binding.layoutTime.setVisibility(View.VISIBLE);
            binding.layoutType.setVisibility(View.GONE);
            binding.titleBar.title.setText("时间选择");
            binding.titleBar.menu.setVisibility(View.VISIBLE);
            binding.titleBar.menu.setText("完成");

            // An empty value means unlimited. Otherwise it holds "start,end" in the form written
            // by the time pickers below.
            time = getIntent().getStringExtra("time");//时间
            if (TextUtils.isEmpty(time)) {
                binding.typeOne.setChecked(true);
                istypeTime = true;
            } else {
                binding.typeTwo.setChecked(true);
                String[] strings = time.split(",");
                dataSta = strings[0];
                dataEnd = strings[1];
                binding.chOne.setText(strings[0]);
                binding.chTwo.setText(strings[1]);
                istypeTime = false;
            }
            binding.userGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.type_one:
                            istypeTime = true;
                            break;
                        case R.id.type_two:
                            istypeTime = false;
                            break;
                    }
                }
            });
            binding.titleBar.menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlimited returns an empty "time" with result code 5.
                    if (istypeTime) {
                        Intent intent = new Intent();
                        intent.putExtra("time", "");
                        setResult(5, intent);
                        finish();
                    } else {
                        if (TextUtils.isEmpty(dataSta)) {
                            showTip("请选择开始时间");
                        } else if (TextUtils.isEmpty(dataEnd)) {
                            showTip("请选择结束时间");
                        } else {
                            // Times are compared after parsing rather than as strings, because the
                            // pickers do not pad digits. As strings, "9:5" would sort after
                            // "10:0"; parsed, 09:05 comes first. A parse failure is only printed
                            // and falls through, so the range is returned unchecked.
                            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                            try {
                                Date date1 = format1.parse(dataSta);
                                Date date2 = format1.parse(dataEnd);
                                if (date1.getTime() > date2.getTime()) {
                                    showTip("开始时间不能大于结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Reached when start is not later than end (equal times pass) or when
                            // parsing failed.
                            Intent intent = new Intent();
                            intent.putExtra("time", dataSta + "," + dataEnd);
                            setResult(5, intent);
                            finish();
                        }

                    }
                }
            });


            binding.layoutSta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens at 00:00 in 24-hour mode. The result is written as hour:minute without
                    // padding, so 9 and 5 give "9:5".
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int i, int i1) {
                            dataSta = "" + i + ":" + i1;
                            binding.chOne.setText(dataSta);
                        }
                    }, 0, 0, true).show();
                }
            });

            binding.layoutEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same as the start picker, but writes dataEnd and the second field.
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int i, int i1) {
                            dataEnd = "" + i + ":" + i1;
                            binding.chTwo.setText(dataEnd);
                        }
                    }, 0, 0, true).show();
                }
            });

        }
    }

    /**
     * Shared by both date fields. The month arrives zero-based, so it is shifted by one, and month
     * and day are padded to two digits. For example, year y, month index 2 and day 7 give
     * "y-03-07".
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            // The four branches cover each padding case: month only, day only, both or neither
            // below 10.
            if ((i1 + 1) < 10) {
                if (i2 < 10) {
                    date = new StringBuffer().append(i).append("-").append("0").append(i1 + 1).append("-").append("0").append(i2).toString();
                } else {
                    date = new StringBuffer().append(i).append("-").append("0").append(i1 + 1).append("-").append(i2).toString();
                }

            } else {
                if (i2 < 10) {
                    date = new StringBuffer().append(i).append("-").append(i1 + 1).append("-").append("0").append(i2).toString();
                } else {
                    date = new StringBuffer().append(i).append("-").append(i1 + 1).append("-").append(i2).toString();
                }
            }
            // isSta was set by whichever field opened the dialog.
            if (isSta) {
                dataSta = date;
                binding.chOne.setText(date);
            } else {
                dataEnd = date;
                binding.chTwo.setText(date);
            }
        }
    };

    /**
     * 结算方式
     */
    private void jobPay() {
       // Fetches payment types. The callback receives a BaseResponse that must be a
       // PayTypeResponse; status 1 means success, and any other status shows the server message.
       ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().payType(HeaderUtil.getHeaders()),new Function1<BaseResponse, Unit>() {
           @Override
           public Unit invoke(BaseResponse baseResponse) {
               PayTypeResponse payTypeResponse = (PayTypeResponse) baseResponse;
                if (payTypeResponse.getStatus() == 1) {
                    binding.partTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
                    // Marks the entry whose id matches the incoming settlement id. If none
                    // matches, MyTypeAdapter marks the first entry when it binds.
                    if (!TextUtils.isEmpty(settlement_type)) {
                        for (int i = 0; i < payTypeResponse.getData().size(); i++) {
                            if (settlement_type.equals(payTypeResponse.getData().get(i).getId() + "")) {
                                payTypeResponse.getData().get(i).setChose(true);
                            }
                        }
                    }
                    binding.partTypeRecycler.setAdapter(new MyTypeAdapter(payTypeResponse.getData()));
                } else {
                    showTip(payTypeResponse.getMsg());
                }
               return null;
           }
       });
    }


    /**
     * 兼职分类
     */
    private void jobType() {
      // Fetches categories under typeJob. On success they are appended to moreList and drawn in a
      // four-column grid.
      ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobType(HeaderUtil.getHeaders(), typeJob),new Function1<BaseResponse, Unit>() {
          @Override
          public Unit invoke(BaseResponse baseResponse) {
              PartTypeResponse partTypeResponse = (PartTypeResponse) baseResponse;
              if (partTypeResponse.getStatus() == 1) {
                  // The adapter reads moreList itself, so the marking loop below must run on this
                  // list, not on the response data.
                  moreList.addAll(partTypeResponse.getData());
                  if (!TextUtils.isEmpty(category)) {
                      for (int i = 0; i < moreList.size(); i++) {
                          if (category.equals(moreList.get(i).getId() + "")) {
                              moreList.get(i).setChose(true);
                          }
                      }
                  }
                  binding.partTypeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
                  binding.partTypeRecycler.setAdapter(new MyAdapter());
              } else {
                  showTip(partTypeResponse.getMsg());
              }
              return null;
          }
      });
    }

    /**
     * Draws moreList as tag cells, with the marked one highlighted. A tap returns result code 1
     * with the parent id as "topclass", the id as "category" and the name as "type".
     */
    private class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
            };
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final View view = holder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.name);
            textView.setText(moreList.get(position).getCategoryname());
            // A marked entry gets the highlighted background and text color; every other entry
            // gets the plain style.
            if (moreList.get(position).isChose()) {
                textView.setBackgroundResource(R.drawable.shape_yell_dialog);
                textView.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            } else {
                textView.setBackgroundResource(R.drawable.shape_give);
                textView.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single selection: every other entry is cleared before the tapped one is
                    // returned, so at most one entry stays marked.
                    for (int i = 0; i < moreList.size(); i++) {
                        if (i == position) {
                            moreList.get(position).setChose(true);
                        } else {
                            moreList.get(i).setChose(false);
                        }
                    }
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    // Ids are sent as strings through + "" concatenation, matching how incoming
                    // ids are compared.
                    intent.putExtra("topclass",moreList.get(position).getParentid()+"");
                    intent.putExtra("category", moreList.get(position).getId()+"");
                    intent.putExtra("type", moreList.get(position).getCategoryname());
                    setResult(1, intent);
                    finish();
                }
            });
            // Each cell is a twelfth of the display height: on a 1920-pixel-tall display, a cell
            // is 160 pixels.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 12));

        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }

    /**
     * Check-mark list used for both settlement mode and sex mode. It holds the given list by
     * reference, so marks set by the caller show up here.
     */
    private class MyTypeAdapter extends RecyclerView.Adapter {
        private List<PayTypeResponse.DataBean> typeList;

        public MyTypeAdapter(List<PayTypeResponse.DataBean> typeList) {
            this.typeList = typeList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chose_type_layout, parent, false);
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
            };

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final View view = holder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.chose_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.chose_type);
            textView.setText(typeList.get(position).getName());

            // nothing selected yet: select the first entry by default
            boolean no = true;
            // Scans the whole list on every bind. If nothing is marked, the first entry is marked.
            // An empty list never reaches this point because no rows are bound.
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).isChose()) {
                    no = false;
                    break;
                }
            }
            if (no) {
                typeList.get(0).setChose(true);
            }

            // The check mark is the only sign of selection here; the text is drawn the same for
            // every entry.
            if (typeList.get(position).isChose()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < typeList.size(); i++) {
                        if (i == position) {
                            typeList.get(position).setChose(true);
                        } else {
                            typeList.get(i).setChose(false);
                        }
                    }
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    // Returns id, name and unit. The locally built sex entries never set unit, so
                    // it carries whatever the bean holds by default.
                    intent.putExtra("id", typeList.get(position).getId()+"");
                    intent.putExtra("name", typeList.get(position).getName());
                    intent.putExtra("unit",typeList.get(position).getUnit());
                    // The result code equals the mode number, so the caller can tell a settlement
                    // result from a sex result.
                    if (type.equals("2")) {
                        setResult(2, intent);
                    } else if (type.equals("3")) {
                        setResult(3, intent);
                    }
                    finish();
                }
            });
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 12));

        }

        @Override
        public int getItemCount() {
            return typeList.size();
        }
    }



    /**
     * Fetches online category groups. Each group becomes one row, with its name and a grid of its
     * entries.
     */
    private void typeOnline(){
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().onlineType(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                OnlineTypeResponse onlineTypeResponse = (OnlineTypeResponse) baseResponse;
                if (onlineTypeResponse.getStatus() == 1) {
                    OnlineList.addAll(onlineTypeResponse.getData());
                    binding.partTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
                    binding.partTypeRecycler.setAdapter(new MyOnlineAdapter());
                } else {
                    showTip(onlineTypeResponse.getMsg());
                }
                return null;
            }
        });

    }
    /**
     * Outer list of online groups. Every bind installs a fresh inner adapter for that group's
     * entries.
     */
    private class MyOnlineAdapter extends RecyclerView.Adapter<DataBindViewHolder> {

        @Override
        public DataBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // DataBindViewHolder keeps the item binding so onBindViewHolder can reach the row's
            // views without looking them up.
            OnlineItemTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.online_item_type, parent, false);
            return new DataBindViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(DataBindViewHolder holder, int position) {
            OnlineItemTypeBinding binding = (OnlineItemTypeBinding) holder.binding;
            binding.onlineItemName.setText(OnlineList.get(position).getName());
            binding.onlineItemList.setLayoutManager(new GridLayoutManager(context, 4));
            // A new MyAdapterOnline is built on each bind, and its constructor reapplies the
            // category mark.
            binding.onlineItemList.setAdapter(new MyAdapterOnline(OnlineList.get(position).getValue()));
        }

        @Override
        public int getItemCount() {
            return OnlineList == null ? 0 : OnlineList.size();
        }
    }

    /**
     * Grid of one online group's entries. It is styled like MyAdapter and returns the same extras
     * under result code 1, so the caller handles both category sources the same way.
     */
    private class MyAdapterOnline extends RecyclerView.Adapter {
        private List<OnlineTypeResponse.DataBean.ValueBean> list = new ArrayList<>();

        public MyAdapterOnline(List<OnlineTypeResponse.DataBean.ValueBean> list) {
            this.list = list;
            // Marks any entry whose id equals category. Each group runs this check separately when
            // its adapter is built.
            if (list != null && !TextUtils.isEmpty(category)) {
                for (OnlineTypeResponse.DataBean.ValueBean bean : list) {
                    if (category.equals(bean.getId() + "")) {
                        bean.setIschose(true);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
            };
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final View view = holder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.name);
            textView.setText(list.get(position).getName());
            // Highlight follows the per-entry flag set in the constructor or by the last tap.
            if (list.get(position).getIschose()) {
                textView.setBackgroundResource(R.drawable.shape_yell_dialog);
                textView.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            } else {
                textView.setBackgroundResource(R.drawable.shape_give);
                textView.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears marks only within this group's list before returning the tapped
                    // entry.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(position).setIschose(true);
                        } else {
                            list.get(i).setIschose(false);
                        }
                    }
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("topclass",list.get(position).getParentid()+"");
                    intent.putExtra("category", list.get(position).getId()+"");
                    intent.putExtra("type", list.get(position).getName());
                    setResult(1, intent);
                    finish();
                }
            });
            // Same row height as the other lists: one twelfth of the display height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 12));

        }

        @Override
        public int getItemCount() {
            // A group without a value list shows no cells instead of failing on size().
            return list == null ? 0 : list.size();
        }
    }
}

// Stand-in for the AigeStudio DatePicker (cn.aigestudio.datepicker): selection modes.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE, MULTIPLE, NONE
}

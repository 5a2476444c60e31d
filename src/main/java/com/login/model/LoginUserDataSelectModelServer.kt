/*
 * Groups four option lists (boards, class exams, states and cities) into one value.
 */
package com.login.model

data class LoginUserDataSelectModelServer(
    val boards:List<LoginUserDataSelectModel>,
    val class_exams:List<LoginUserDataSelectModel>,
    val states:List<LoginUserDataSelectModel>,
    val cities:List<LoginUserDataSelectModel>
)

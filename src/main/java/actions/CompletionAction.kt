package actions

/** RxJava's completion action, under the name EmptyAction implements it by. */
typealias CompletionAction = io.reactivex.functions.Action
